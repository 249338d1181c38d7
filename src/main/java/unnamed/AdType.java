/*
 * String constants naming ad kinds: splash, banner, interstitial, rewarded, flow and other.
 */
package unnamed;

/**
 * 广告类型定义
 */
public interface AdType {

    // 开屏
    String SPLASH = "splash";

    String BANNER = "banner";

    String INTERSTITIAL = "interstitial";

    String REWARDED = "rewarded";

    String FLOW = "flow";

    String OTHER = "other";

}
