// Stand-in for the maker's ad SDK: why an inside-guide app must be downloaded (again).
package com.obraren.sceneadsdk.base.services.function.insideguide;

public class InsideGuideError {
    private final int code;

    public InsideGuideError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
