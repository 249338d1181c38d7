// Stand-in for Cheetah Mobile's infoc reporting SDK: its settings (server channel, common values, upload interval).
package com.cm.base.infoc.base;

import android.content.ContentValues;

public class InfocConfig {
    private static final InfocConfig INSTANCE = new InfocConfig();

    public String channel;
    public ContentValues contentValues;
    public int intervalDays;
    public boolean initialized;

    public static InfocConfig getInstance() {
        return INSTANCE;
    }
}
