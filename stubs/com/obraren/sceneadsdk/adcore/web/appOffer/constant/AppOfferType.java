// Stand-in for the maker's ad SDK: marks a String as one of its app-offer type names.
package com.obraren.sceneadsdk.adcore.web.appOffer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppOfferType {
}
