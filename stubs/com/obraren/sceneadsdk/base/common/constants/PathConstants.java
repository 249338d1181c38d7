// Stand-in for the maker's ad SDK: where its image cache lives (under its storage root).
package com.obraren.sceneadsdk.base.common.constants;

import com.obraren.sceneadsdk.base.common.IConstants;

public interface PathConstants {
    String IMAGE_CACHE_PATH = IConstants.StoragePath.ROOT_DIR + "/image_cache";
}
