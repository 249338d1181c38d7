// Stand-in for Cheetah Mobile's infoc reporting SDK: one event to report (table path, values, real-time or batched type).
package com.cm.base.infoc.model;

import android.content.ContentValues;

public class InfocTask {
    public int type;
    public ContentValues values;
    public String path;
}
