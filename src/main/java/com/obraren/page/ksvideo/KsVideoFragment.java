/*
 * Embeds a KsAdSDK content page. onAttach initializes the SDK with the configured app id and the
 * debug flag. lazyInit runs only in normal mode: it loads a content page for the configured scene
 * and adds that page's fragment into the ks_video_fragment container.
 */
package com.obraren.page.ksvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.tools.base.fragment.BaseBindingFragment;
import com.obraren.page.R;
import com.obraren.page.databinding.FragmentKsVideoLayoutBinding;
import com.obraren.toolutil.DebugUtils;

import unnamed.AdIdConfig;
import unnamed.AppHelper;

/**
 * 功能描述：快手视频
 */
@Route(path = "/video/KsVideoFragment")
public class KsVideoFragment extends BaseBindingFragment<FragmentKsVideoLayoutBinding> {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void lazyInit() {
        // Outside normal mode nothing is loaded, and the container stays empty.
        if (AppHelper.isNormalMode()) {
            loadVideo();
        }
    }

    private void loadVideo() {
        // Long.parseLong throws NumberFormatException if the scene id string is not a decimal
        // number.
        KsScene scene = new KsScene.Builder(Long.parseLong(AdIdConfig.ksSceneId)).build();
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        Fragment fragment = contentPage.getFragment();
        // A null fragment leaves the page empty and raises no error.
        if (fragment != null) {
            FragmentManager supportFragmentManager = getChildFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the state has been saved,
            // at the cost of the fragment not being restored with that state.
            supportFragmentManager.beginTransaction().add(R.id.ks_video_fragment, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs on every attach of this fragment, passing the app id and the current debug flag.
        KsAdSDK.init(context, new SdkConfig.Builder()
            .appId(AdIdConfig.ksAppId)
            .debug(DebugUtils.isDebug())
            .build());
    }

    @NonNull
    @Override
    protected FragmentKsVideoLayoutBinding getBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentKsVideoLayoutBinding.inflate(inflater);
    }
}
