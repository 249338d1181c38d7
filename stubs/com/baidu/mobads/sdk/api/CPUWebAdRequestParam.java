// Stand-in for Baidu mobads SDK: a content (CPU) web page request's settings.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {

    private CPUWebAdRequestParam() {
    }

    /** This stand-in's content page uses none of the settings: the builder accepts them and keeps none. */
    public static class Builder {

        public Builder setCustomUserId(String customUserId) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize lpFontSize) {
            return this;
        }

        public Builder setLpDarkMode(boolean lpDarkMode) {
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
