package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 投放的回调
 */
public interface HdAdListener {

    /**
     * 广告获取失败
     *
     * @param message 失败信息
     */
    void onFail(String message);

    /**
     * @param data ad数据
     */
    void onAdReady(HdAdData data);

    /**
     * ad被点击
     */
    void onAdClick();

    /**
     * 关闭广告
     */
    void onClose();
}
