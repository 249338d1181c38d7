// Stand-in for Cheetah Mobile's infoc reporting SDK: one table of its format file (id, header line, field list, name).
package com.cm.base.infoc.bean;

import java.util.List;

public class DatFileItem {
    public int id = -1;
    public String header;
    public List<String> fields;
    public String name;
}
