// Stand-in for the maker's ad SDK: the Room implementation of StatDao, as room-compiler would generate it (bound parameters).
package com.obraren.sceneadsdk.statistics.cache.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class StatDao_Impl implements StatDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<Stat> insertionAdapter;
    private final SharedSQLiteStatement clearAllStatement;
    private final SharedSQLiteStatement trimStatement;

    public StatDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `stat` (`id`,`eventName`,`content`,`statCacheTime`,`uploadEnable`,`uploadSuccess`,`sessionId`) "
                        + "VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Stat value) {
                stmt.bindLong(1, value.id);
                bindText(stmt, 2, value.eventName);
                bindText(stmt, 3, value.content);
                stmt.bindLong(4, value.statCacheTime);
                stmt.bindLong(5, value.uploadEnable ? 1 : 0);
                stmt.bindLong(6, value.uploadSuccess ? 1 : 0);
                bindText(stmt, 7, value.sessionId);
            }
        };
        this.clearAllStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM stat";
            }
        };
        this.trimStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM stat WHERE id NOT IN (SELECT id FROM stat ORDER BY id DESC LIMIT " + MAX_ROWS + ")";
            }
        };
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(Stat stat) {
        db.beginTransaction();
        try {
            insertionAdapter.insert(stat);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Stat> stats) {
        db.beginTransaction();
        try {
            insertionAdapter.insert(stats);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM stat", 0);
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<Stat> queryAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stat ORDER BY id", 0);
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventName = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
            int content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int statCacheTime = CursorUtil.getColumnIndexOrThrow(cursor, "statCacheTime");
            int uploadEnable = CursorUtil.getColumnIndexOrThrow(cursor, "uploadEnable");
            int uploadSuccess = CursorUtil.getColumnIndexOrThrow(cursor, "uploadSuccess");
            int sessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            List<Stat> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Stat stat = new Stat();
                stat.id = cursor.getLong(id);
                stat.eventName = cursor.isNull(eventName) ? null : cursor.getString(eventName);
                stat.content = cursor.isNull(content) ? null : cursor.getString(content);
                stat.statCacheTime = cursor.getLong(statCacheTime);
                stat.uploadEnable = cursor.getInt(uploadEnable) != 0;
                stat.uploadSuccess = cursor.getInt(uploadSuccess) != 0;
                stat.sessionId = cursor.isNull(sessionId) ? null : cursor.getString(sessionId);
                result.add(stat);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void clearAll() {
        runShared(clearAllStatement);
    }

    @Override
    public void trim() {
        runShared(trimStatement);
    }

    private void runShared(SharedSQLiteStatement shared) {
        SupportSQLiteStatement stmt = shared.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            shared.release(stmt);
        }
    }

    @Override
    public void deleteBySessionIds(List<String> sessionIds) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM stat WHERE sessionId IN (");
        StringUtil.appendPlaceholders(sql, sessionIds.size());
        sql.append(")");
        SupportSQLiteStatement stmt = db.compileStatement(sql.toString());
        int index = 1;
        for (String sessionId : sessionIds) {
            bindText(stmt, index++, sessionId);
        }
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
