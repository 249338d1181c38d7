/*
 * Carries the identifiers and outcome of one ad operation for statistics reporting, together with
 * a map of free-form extras. The constructor is private, so events come only from the nested
 * Builder: callers chain its setters, then build() copies each builder field into a new event,
 * which offers getters and no setters. The builder starts some string fields as empty strings and
 * others as null, so readers of an event must handle both.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.HashMap;
import java.util.Map;

public final class AdStatsEvent2 {
    private UROIAdEnum.ADN adn;//广告联盟
    private UROIAdEnum.Operate operate;//操作
    private String adId; //广告位id
    private String adnId; //adn广告位id
    private String placementId; // 聚合广告位id
    private String appKey;//APPKEY
    private String sceneId;// 场景id
    private String adType;// 广告类型
    /**
     * 广告渠道
     */
    private UROIAdEnum.Channel channel;
    /**
     * 广告源
     */
    private String source;
    private UROIAdEnum.UnionType unionType;// 是否联运
    /**
     * Starts as null in the builder, unlike adId and the other plain id strings, so getRequestId
     * may return null.
     */
    private String requestId;
    private Boolean success;// 是否成功

    public UROIAdEnum.ADN getAdn() {
        return adn;
    }

    public UROIAdEnum.Operate getOperate() {
        return operate;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdnId() {
        return adnId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getAdType() {
        return adType;
    }

    public UROIAdEnum.UnionType getUnionType() {
        return unionType;
    }

    /**
     * Returns the builder's own map rather than a copy; see build for how that map is shared
     * between events.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getPlacementId() {
        return placementId;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getRequestId() {
        return requestId;
    }

    public UROIAdEnum.Channel getChannel() {
        return channel;
    }

    public String getSource() {
        return source;
    }

    private Map<String, Object> extras; //扩展字段

    /**
     * Copies the builder fields one by one. A field added to both classes must also be copied
     * here, or the event keeps the Java default null.
     */
    private AdStatsEvent2(Builder builder) {
        this.placementId = builder.placementId;
        this.requestId = builder.requestId;
        this.adId = builder.adId;
        this.operate = builder.operate;
        this.adType = builder.adType;
        this.appKey = builder.appKey;
        this.adn = builder.adn;
        this.adnId = builder.adnId;
        this.unionType = builder.unionType;
        this.sceneId = builder.sceneId;
        this.channel = builder.channel;
        this.source = builder.source;
        this.success = builder.success;
        this.extras = builder.extras;
    }

    /**
     * Every setter stores its argument without validation and returns this same builder, so calls
     * can be chained or repeated, with the last value winning.
     */
    public static final class Builder {
        private UROIAdEnum.ADN adn;//广告联盟
        private UROIAdEnum.Operate operate;//操作
        private String adId; //广告位id
        private String adnId; //adn广告位id
        private String placementId; // 聚合广告位id
        private String appKey;//APPKEY
        private String sceneId;// 场景id
        private String adType;// 广告类型
        private UROIAdEnum.UnionType unionType;// 是否联运
        private String requestId;
        private Boolean success; // 是否成功
        private UROIAdEnum.Channel channel;
        private String source;
        private Map<String, Object> extras; //扩展字段

        /**
         * Sets explicit starting values. adId, adnId, appKey, sceneId, adType and source start
         * empty. The enum fields, placementId, requestId and success start null. extras starts as
         * a new empty HashMap owned by this builder.
         */
        public Builder() {
            placementId = null;
            requestId = null;
            adId = "";
            operate = null;
            adType = "";
            appKey = "";
            adn = null;
            adnId = "";
            unionType = null;
            sceneId = "";
            channel = null;
            source = "";
            success = null;
            extras = new HashMap<>();
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setChannel(UROIAdEnum.Channel channel) {
            this.channel = channel;
            return Builder.this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return Builder.this;
        }

        public Builder setAdn(UROIAdEnum.ADN adn) {
            this.adn = adn;
            return Builder.this;
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            this.operate = operate;
            return Builder.this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return Builder.this;
        }

        public Builder setAdnId(String adnId) {
            this.adnId = adnId;
            return Builder.this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return Builder.this;
        }

        public Builder setSceneId(String sceneId) {
            this.sceneId = sceneId;
            return Builder.this;
        }

        public Builder setAdType(String adType) {
            this.adType = adType;
            return Builder.this;
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            this.unionType = unionType;
            return Builder.this;
        }

        /**
         * Each call makes a new event from the current values. Events built from one builder share
         * its extras map, so a putExtra after build also changes earlier events.
         */
        public AdStatsEvent2 build() {
            return new AdStatsEvent2(Builder.this);
        }

        /**
         * Stores a String value under key in the shared extras map; reusing a key overwrites the
         * earlier value.
         */
        public Builder putExtra(String key, String value) {
            extras.put(key, value);
            return Builder.this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return Builder.this;
        }

        /**
         * Takes a Boolean so the flag can stay null, the builder default, and getSuccess then
         * returns neither true nor false.
         */
        public Builder setSuccess(Boolean success) {
            this.success = success;
            return Builder.this;
        }
    }
}
