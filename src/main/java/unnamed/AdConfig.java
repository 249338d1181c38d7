/*
 * Carries the registration data of one ad position: its id, worker parameters, listener, tag,
 * request body and remark. The outer class exposes getters only. Values get in through the nested
 * AdConfigBuilder, whose setters collect them and whose build() copies every collected field into
 * a fresh AdConfig. Fields left unset stay null.
 */
package unnamed;

import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * 广告位注册信息
 */
public class AdConfig {
    /**
     * 广告位id
     */
    private String positionId;

    /**
     * 广告位具体参数
     */
    private AdWorkerParams workerParams;

    /**
     * 广告监听器
     */
    private IAdListener listener;

    /**
     * 标识符
     */
    private String tag;

    /**
     * 广告请求的请求体
     */
    private SceneAdRequest request;
    private String remark;

    public IAdListener getListener() {
        return listener;
    }

    public AdWorkerParams getWorkerParams() {
        return workerParams;
    }

    public String getPositionId() {
        return positionId;
    }

    public SceneAdRequest getRequest() {
        return request;
    }

    public String getRemark() {
        return remark;
    }

    public String getTag() {
        return tag;
    }


    /**
     * The builder can be reused: each build() returns a new AdConfig, but all configs built from
     * one builder share the same AdWorkerParams, listener and request references.
     */
    public static final class AdConfigBuilder {
        private String positionId;
        private AdWorkerParams workerParams;
        private IAdListener listener;
        private String tag;
        private SceneAdRequest request;
        private String remark;

        public AdConfigBuilder setWorkerParams(AdWorkerParams workerParams) {
            this.workerParams = workerParams;
            return this;
        }

        /**
         * Creates an empty AdWorkerParams on demand so a container can be set without calling
         * setWorkerParams first. Calling setWorkerParams afterwards replaces that object and drops
         * the container, so set the params before the container.
         */
        public AdConfigBuilder setBannerContainer(ViewGroup bannerContainer) {
            if (workerParams == null) {
                workerParams = new AdWorkerParams();
            }
            workerParams.setBannerContainer(bannerContainer);
            return this;
        }

        public AdConfig build() {
            AdConfig config = new AdConfig();
            config.positionId = this.positionId;
            config.workerParams = this.workerParams;
            config.request = this.request;
            config.listener = this.listener;
            config.remark = this.remark;
            config.tag = this.tag;
            return config;
        }

        public AdConfigBuilder setListener(IAdListener listener) {
            this.listener = listener;
            return this;
        }


        public AdConfigBuilder setPositionId(String positionId) {
            this.positionId = positionId;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it must be called as its own statement and
         * cannot sit inside a setter chain.
         */
        public void setRequest(SceneAdRequest request) {
            this.request = request;
        }

        public AdConfigBuilder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public AdConfigBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }
}
