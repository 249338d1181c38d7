// Stand-in for the Mintegral (mbridge) SDK: the placement and unit id an event is about.
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String placementId;

    /** unitId: not used by this stand-in */
    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
