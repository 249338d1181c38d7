// Stand-in for the maker's content SDK request parameters (builder and getters).
package com.obraren.content.info;

public final class InfoParams {

    private final String channelId;
    private int pageSize = 10;
    private int requestTimeout;
    private String localCity;
    private boolean darkMode;
    private InfoTextSize textSize = InfoTextSize.NORMAL;
    private InfoListener listener;

    private InfoParams(String channelId) {
        this.channelId = channelId;
    }

    public static Builder newBuilder(String channelId) {
        return new Builder(channelId);
    }

    public String getChannelId() {
        return channelId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public String getLocalCity() {
        return localCity;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public InfoTextSize getTextSize() {
        return textSize;
    }

    public InfoListener getListener() {
        return listener;
    }

    public static final class Builder {
        private final InfoParams params;

        private Builder(String channelId) {
            params = new InfoParams(channelId);
        }

        public Builder pageSize(int pageSize) {
            params.pageSize = pageSize;
            return this;
        }

        public Builder requestTimeout(int requestTimeout) {
            params.requestTimeout = requestTimeout;
            return this;
        }

        public Builder localCity(String localCity) {
            params.localCity = localCity;
            return this;
        }

        public Builder darkMode(boolean darkMode) {
            params.darkMode = darkMode;
            return this;
        }

        public Builder textSize(InfoTextSize textSize) {
            params.textSize = textSize;
            return this;
        }

        public Builder listener(InfoListener listener) {
            params.listener = listener;
            return this;
        }

        public InfoParams build() {
            return params;
        }
    }
}
