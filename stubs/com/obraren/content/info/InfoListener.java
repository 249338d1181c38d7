// Stand-in for the maker's content SDK load callback.
package com.obraren.content.info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface InfoListener {

    void onLoaded(@NonNull InfoLoader infoLoader, @Nullable List<String> channels);

    void onLoadedError(String message);
}
