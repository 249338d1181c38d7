// Stand-in for the maker's ad SDK: one cached statistics row (event name, JSON content, cache time, session) in its Room table.
package com.obraren.sceneadsdk.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "stat")
public class Stat {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
    public String sessionId;

    @Override
    public String toString() {
        return "Stat{" + id + ", " + eventName + ", " + sessionId + ", " + content + "}";
    }
}
