/*
 * Describes one tab page; CommonFragmentAdapter uses only getFragment, and the rest carry its
 * label, icon, position and state.
 */
package com.obraren.business.adapter;

import androidx.fragment.app.Fragment;

public interface FragmentTab {

    String title();
    String getTag();
    int getIconRes();
    Fragment getFragment();

    void setTabSelected(boolean selected, String result);

    /**
     * 下标
     * @return 下标
     */
    int index();

    boolean isEnabled();

}
