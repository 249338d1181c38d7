// Stand-in for Cheetah Mobile's infoc reporting SDK: one report of the SDK itself (type, table code, values).
package com.cm.base.infoc.model;

import android.content.ContentValues;

public class InfocReport {
    public int type;
    public String code;
    public ContentValues values;
}
