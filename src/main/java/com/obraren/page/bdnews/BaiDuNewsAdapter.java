/*
 * A ViewPager2 adapter in which the host supplies a channel list and an InfoLoader. Each page is
 * the fragment the loader creates for its channel. The page count stays zero until both are set.
 */
package com.obraren.page.bdnews;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obraren.content.info.InfoLoader;

import java.util.List;

/**
 * 功能描述：百度资讯频道页，每个频道一页，页面由内容SDK提供
 */
public class BaiDuNewsAdapter extends FragmentStateAdapter {
    /**
     * BaiDuNewsFragment has eight tab titles.
     */
    private static final int MAX_CHANNELS = 8;

    private List<String> mChannels;
    private InfoLoader mInfoLoader;

    public BaiDuNewsAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setChannels(List<String> channels) {
        mChannels = channels;
    }

    public void setInfoLoader(InfoLoader infoLoader) {
        mInfoLoader = infoLoader;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Reached only for positions below getItemCount, which is non-zero only when both fields
        // are set.
        return mInfoLoader.createFragment(mChannels.get(position));
    }

    @Override
    public int getItemCount() {
        if (mChannels == null || mInfoLoader == null) {
            return 0;
        }
        // Caps the page count; for example, 10 channels give 8 pages and the last two are never
        // shown.
        return Math.min(mChannels.size(), MAX_CHANNELS);
    }
}
