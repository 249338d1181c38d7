// Stand-in for the maker's content SDK: its server request, sent by the ad SDK's base request from the builder's settings.
package com.obraren.content.network;

import com.obraren.sceneadsdk.base.net.BaseNetRequest;

import unnamed.ContentRequestBuilder;

public class ContentRequest<T> extends BaseNetRequest {

    public ContentRequest(ContentRequestBuilder builder) {
        super(builder.netBuilder);
    }
}
