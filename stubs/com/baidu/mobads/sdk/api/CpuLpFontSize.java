// Stand-in for Baidu mobads SDK: font size of the content landing page.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
