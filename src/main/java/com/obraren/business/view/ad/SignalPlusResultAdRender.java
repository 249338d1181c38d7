/*
 * Feed-ad style that gives BaseFeedRender its own container layout and looks up each ad element
 * (tag, title, button, close button, subtitle, icon) in that container by id. The call-to-action
 * button also serves as the click view. The banner area is drawn by an AdvancedBannerRender placed
 * in the advanced view container, so there is no separate banner image.
 */
package com.obraren.business.view.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.business.R;
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.BaseFeedRender;

public class SignalPlusResultAdRender extends BaseFeedRender {

    public SignalPlusResultAdRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.style_signal_plus_result_ads;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Like the other getters, this searches mAdContainer on every call instead of caching the
        // view.
        return (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public ImageView getBannerIV() {
        // Returns null because the banner is drawn by the AdvancedBannerRender set in
        // initBannerRender, not by a plain image view.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
       return (ImageView) mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getBtnTV() {
        return (TextView) mAdContainer.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Reuses the button lookup, so the @NonNull promise holds only if the layout contains
        // default_btn.
        return getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDesTV() {
        return (TextView) mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconIV() {
        return (ImageView) mAdContainer.findViewById(R.id.ad_icon);
    }
}
