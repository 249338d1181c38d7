// Stand-in for ByteDance's UROI ad-statistics SDK: the enum types an ad event carries (the project names no constants).
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {

    public enum ADN {
    }

    public enum Operate {
    }

    public enum Channel {
    }

    public enum UnionType {
    }
}
