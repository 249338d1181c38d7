// Stand-in for Cheetah Mobile's infoc reporting SDK: whether reporting is open or closed.
package com.cm.base.infoc.model;

public enum InfocStatus {
    OPEN,
    CLOSED
}
