// Stand-in for the maker's ad SDK: a Kuaishou content-page listener doing nothing, to override as needed.
package com.obraren.sceneadsdk.ad.data.result;

import com.kwad.sdk.api.KsContentPage;

public class PageListenerAdapter implements KsContentPage.PageListener {
    @Override
    public void onPageEnter(KsContentPage.ContentItem item) {
    }
}
