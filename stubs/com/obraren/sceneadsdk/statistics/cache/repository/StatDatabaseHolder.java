// Stand-in for the maker's ad SDK: holds its statistics Room database (a file in the app's databases) and its DAO.
package com.obraren.sceneadsdk.statistics.cache.repository;

import androidx.room.Room;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class StatDatabaseHolder {
    private static volatile StatDatabase database;

    public static StatDatabase getDatabase() {
        if (database == null) {
            synchronized (StatDatabaseHolder.class) {
                if (database == null) {
                    database = Room.databaseBuilder(SceneAdSdk.getApplication(), StatDatabase.class, "sceneadsdk_stat.db").build();
                }
            }
        }
        return database;
    }

    public static StatDao getDao() {
        return getDatabase().statDao();
    }
}
