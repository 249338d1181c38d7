// Stand-in for the closed device-id SDK's annotation (com.sdk.engine, not served): marks an int as one of its id-type codes.
package com.sdk.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UUIDType {
}
