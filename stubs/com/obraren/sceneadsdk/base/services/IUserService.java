// Stand-in for the maker's ad SDK: the user module's service.
package com.obraren.sceneadsdk.base.services;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public interface IUserService {
    /** when the user was created (ms) */
    long getUserInfoCTime();

    /** grants the first JDD coin reward */
    void addJddFirstCoin(SceneAdPath path);
}
