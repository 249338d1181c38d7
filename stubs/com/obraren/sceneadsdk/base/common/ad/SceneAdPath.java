// Stand-in for the maker's ad SDK: where in the app an ad or page was opened from (main and sub path).
package com.obraren.sceneadsdk.base.common.ad;

import java.io.Serializable;

public class SceneAdPath implements Serializable {
    private String mainPath;
    private String subPath;

    public SceneAdPath() {
    }

    public SceneAdPath(String mainPath, String subPath) {
        this.mainPath = mainPath;
        this.subPath = subPath;
    }

    public String getMainPath() {
        return mainPath;
    }

    public String getSubPath() {
        return subPath;
    }

    public void setPrimaryPath(String mainPath) {
        this.mainPath = mainPath;
    }

    public void setSecondaryPath(String subPath) {
        this.subPath = subPath;
    }

    public void setFirstSegment(String mainPath) {
        setPrimaryPath(mainPath);
    }

    public void setSecondSegment(String subPath) {
        setSecondaryPath(subPath);
    }

    public void setSource(String mainPath) {
        setPrimaryPath(mainPath);
    }

    public void setTitle(String subPath) {
        setSecondaryPath(subPath);
    }
}
