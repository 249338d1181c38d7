package com.obraren.analysis;

/**
 * 神策自定义属性Key
 */
public interface ParamKeys {

    /**
     * 数据插入时间
     */
    String SENSORS_INSERT_TIME = "sersors_insert_time";

    /**
     * 活动状态
     */
    String ACTIVITY_STATE = "activity_state";

    /** 设置壁纸结果 */
    String SET_WALLPAPER_RESULT = "set_wallpaper_result";

    /**
     * 是否已设置壁纸
     */
    String IS_SET_WALLPAPER = "is_set_wallpaper";

    //弹框
    /**
     * Pop窗标题
     */
    String POP_TITLE              = "pop_title";
    /**
     * 弹出框按钮
     */
    String POP_BUTTON_ELEMENT  = "pop_button_element";

    //广告
    interface AdParamKeys {
        /**
         * 广告类型
         */
        String AD_TYPE        = "ad_type";

        /**
         * 广告展示触发类
         */
        String SHOW_BY        = "show_by";

        /**
         * 展示状态
         */
        String SHOW_STATE  = "show_state";
    }

    //按钮
    interface ButtonParamKeys {

        /**
         * 按钮标题
         */
        String BUTTON_TITLE = "Button_title";

        /**
         * 按钮名称
         */
        String BUTTON_NAME = "Button_Name";
    }

    //图标
    interface IconParamKeys {

        /**
         * 图标标题
         */
        String ICON_TITLE = "Icon_title";

        /**
         * 图标按钮元素
         */
        String ICON_BUTTON_ELEMENT = "Icon_button_element";

        /**
         * 进入活动样式
         */
        String ENTER_ACTIVITY_STYLE = "EnterActivityStyle";
    }

    //推送
    interface PushParamKeys {

        /**
         * 推送标题
         */
        String PUSH_TITLE = "push_title";
    }

}
