/*
 * Feeds a ViewPager2 from a list of FragmentTab items: the page count is the list size, and each
 * page's fragment comes from the tab at the same position.
 */
package com.obraren.business.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class CommonFragmentAdapter <T extends FragmentTab> extends FragmentStateAdapter {

    /**
     * Stored as given, not copied, and may be null.
     */
    private final List<T> commonFragmentAdapterTabs;

    public CommonFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<T> commonFragmentAdapterTabs) {
        super(fragmentActivity);
        this.commonFragmentAdapterTabs = commonFragmentAdapterTabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if(commonFragmentAdapterTabs == null) {
            return null;
        }
        FragmentTab fragmentTabBean = commonFragmentAdapterTabs.get(position);
        return fragmentTabBean.getFragment();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages, so ViewPager2 requests no fragments.
        if(commonFragmentAdapterTabs == null) {
            return 0;
        }
        return commonFragmentAdapterTabs.size();
    }
}
