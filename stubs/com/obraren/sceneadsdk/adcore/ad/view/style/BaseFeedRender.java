// Stand-in for the maker's ad SDK: base of a custom feed-ad layout. The subclass names its layout and the views in it;
// the render inflates the layout into the ad container and fills title, description and button from the ad.
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender;

public abstract class BaseFeedRender {
    protected final Context mContext;
    protected final ViewGroup mAdContainer;

    public BaseFeedRender(Context context, ViewGroup adContainer) {
        this.mContext = context;
        this.mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), adContainer, false);
        adContainer.addView(mAdContainer);
        initBannerRender();
    }

    public abstract int getAdContainerLayout();

    public abstract ViewGroup getBannerContainer();

    protected abstract void initBannerRender();

    /** The banner image render of the real SDK; the stand-in shows the texts only (render). */
    protected void setBannerRender(AdvancedBannerRender bannerRender) {
    }

    public abstract ImageView getBannerIV();

    public abstract ImageView getAdTagIV();

    public abstract TextView getAdTitleTV();

    public abstract TextView getBtnTV();

    public abstract View getClickView();

    public abstract View getCloseBtn();

    public abstract TextView getDesTV();

    public abstract ImageView getIconIV();

    /** Shows an ad's texts in the layout's views. */
    public void render(String title, String description) {
        if (getAdTitleTV() != null) {
            getAdTitleTV().setText(title);
        }
        if (getDesTV() != null) {
            getDesTV().setText(description);
        }
    }
}
