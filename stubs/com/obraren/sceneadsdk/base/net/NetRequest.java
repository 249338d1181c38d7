// Stand-in for the maker's ad SDK: its request class, whose builder (requestBuilder) is the base request's.
package com.obraren.sceneadsdk.base.net;

public class NetRequest extends BaseNetRequest {

    protected NetRequest(RequestBuilder builder) {
        super(builder);
    }
}
