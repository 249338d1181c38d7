package unnamed;

/**
 * 统计监听器，可以监听广告展示、点击、关闭等操作
 */
public interface StatsListener {

    /**
     * 广告展示统计
     * @param position 广告位ID
     */
    void onShow(String position);

    /**
     * 广告点击统计
     * @param position 广告位ID
     */
    void onClick(String position);

    /**
     * 广告关闭统计
     * @param position 广告位ID
     */
    void onClose(String position);

    /**
     * 激励视频广告完整观看
     * @param position 广告位
     * @param screenType 广告样式
     * @param coin 奖励硬币数
     */
    void onReward(String position, int screenType, long coin);

    /**
     * 广告请求错误统计
     * @param message 错误消息
     */
    void onError(String message);
}
