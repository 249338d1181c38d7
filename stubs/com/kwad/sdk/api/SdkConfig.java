// Stand-in for the Kuaishou ad SDK: its init settings.
package com.kwad.sdk.api;

/**
 * Builder's app id and debug flag are copied into SdkConfig by build.
 */
public class SdkConfig {
    private final String appId;
    private final boolean debug;

    private SdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.debug = builder.debug;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private String appId;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
