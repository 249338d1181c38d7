// Stand-in for Cheetah Mobile's infoc reporting SDK: on which networks it may upload.
package com.cm.base.infoc.model;

public enum ReportPolicy {
    All,
    ONLY_WIFI
}
