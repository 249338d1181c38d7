// Stand-in for the maker's content SDK: the config of a content scene (its position and ad ids).
package com.obraren.content.model;

public class SceneConfig {
    private String id;
    private String sceneId;
    private String placeId;
    private String adId;
    private String adInsertId;

    public String getId() {
        return id;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdInsertId() {
        return adInsertId;
    }
}
