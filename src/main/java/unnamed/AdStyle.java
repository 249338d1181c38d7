package unnamed;

/**
 * 广告样式
 */
public interface AdStyle {
    /**
     * 横版视频
     */
    String horizontalVideo = "horizontal_video";
    /**
     * 竖版视频
     */
    String verticalVideo = "vertical_video";
    /**
     * 小图
     */
    String smallImage = "small_image";
    /**
     * 大图
     */
    String bigImage = "big_image";
    /**
     * 三图
     */
    String threeImage = "three_image";
    /**
     * 其他
     */
    String other = "other";
}
