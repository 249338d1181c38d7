// Stand-in for the maker's content SDK loader handed to InfoListener.onLoaded: gives each channel's feed page.
package com.obraren.content.info;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public final class InfoLoader {

    private final InfoParams params;

    public InfoLoader(@NonNull InfoParams params) {
        this.params = params;
    }

    @NonNull
    public Fragment createFragment(String channel) {
        return InfoListFragment.newInstance(channel, params);
    }
}
