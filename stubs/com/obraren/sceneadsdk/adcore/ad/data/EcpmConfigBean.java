// Stand-in for the maker's ad SDK: the eCPM table its server gives (per source and code id, and per position type).
package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.List;

public class EcpmConfigBean {
    public List<SourceEcpmItem> sourceEcpmList;
    public List<PositionTypeEcpmItem> positionTypeEcpmList;

    public static class SourceEcpmItem implements Comparable<SourceEcpmItem> {
        public String source;
        public String positionId;
        public String ecpm;

        @Override
        public int compareTo(SourceEcpmItem o) {
            int c = String.valueOf(source).compareTo(String.valueOf(o.source));
            return c != 0 ? c : String.valueOf(positionId).compareTo(String.valueOf(o.positionId));
        }
    }

    public static class PositionTypeEcpmItem implements Comparable<PositionTypeEcpmItem> {
        public int positionType;
        public String ecpm;

        @Override
        public int compareTo(PositionTypeEcpmItem o) {
            return Integer.compare(positionType, o.positionType);
        }
    }
}
