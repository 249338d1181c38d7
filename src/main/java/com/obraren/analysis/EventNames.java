package com.obraren.analysis;

/**
 * 友盟+事件名称
 */
public interface EventNames {

    /**
     * 新用户流程
     */
    String NEW_USER_FLOW = "NewUserFlow";

    /** 广告展示 */
    String INAPP_ADSHOW = "inapp_adshow";

    //弹框
    /**
     * 展示
     */
    String POP_SHOW = "PopShow";
    /**
     * 点击
     */
    String POP_CLICK = "PopClick";

    //Button
    /**
     * 展示
     */
    String BUTTON_SHOW = "ButtonShow";
    /**
     * 点击
     */
    String BUTTON_CLICK = "ButtonClick";

    /**
     * 出免费视频流程
     */
    String OUT_FREE_VIDEO_FLOW = "OutFreeVideoFlow";

    /**
     * 免费视频推送流程
     */
    String FREE_VIDEO_PUSH_FLOW = "FreeVideoPushFlow";

    //推送
    interface PushEvents {
        /**
         * 展示
         */
        String PUSH_SHOW = "PushShow";
        /**
         * 点击
         */
        String PUSH_CLICK = "PushClick";

        /**
         * 免费视频推送流程
         */
        String FREE_VIDEO_PUSH_FLOW = "FreeVideoPushFlow";
    }

    //图标
    interface IconEvents {
        /**
         * 图标展示
         */
        String ICON_SHOW = "IconShow";

        /**
         * 图标点击
         */
        String ICON_CLICK = "IconClick";

        /**
         * 进入活动
         */
        String ENTER_ACTIVITY = "EnterActivity";
    }
}
