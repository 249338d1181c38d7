// Stand-in for the maker's ad SDK: the Room DAO of its cached statistics rows.
package com.obraren.sceneadsdk.statistics.cache.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StatDao {
    /** rows kept at most; trim() drops the oldest beyond it */
    int MAX_ROWS = 500;

    @Insert
    void insert(Stat stat);

    @Insert
    void insertAll(List<Stat> stats);

    @Query("SELECT COUNT(*) FROM stat")
    int count();

    @Query("SELECT * FROM stat ORDER BY id")
    List<Stat> queryAll();

    @Query("DELETE FROM stat")
    void clearAll();

    @Query("DELETE FROM stat WHERE id NOT IN (SELECT id FROM stat ORDER BY id DESC LIMIT " + MAX_ROWS + ")")
    void trim();

    @Query("DELETE FROM stat WHERE sessionId IN (:sessionIds)")
    void deleteBySessionIds(List<String> sessionIds);
}
