package unnamed;

import android.view.View;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.MaterialDto;

/**
 * 物料广告布局接口
 *
 */
public interface MaterialAdView {
    /**
     * 显示广告
     *
     * @param material 一个素材
     */
    void bindMaterial(MaterialDto material);

    /**
     * 销毁广告
     */
    void destroy();

    /**
     * 获取视图容器
     */
    View getContainer();

    /**
     * 设置布局方式
     *
     * @param layoutMode 布局方式
     */
    void setLayoutMode(int layoutMode);
}
