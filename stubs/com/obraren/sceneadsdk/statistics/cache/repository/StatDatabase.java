// Stand-in for the maker's ad SDK: the Room database of its statistics cache (room-compiler makes StatDatabase_Impl).
package com.obraren.sceneadsdk.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    public abstract StatDao statDao();
}
