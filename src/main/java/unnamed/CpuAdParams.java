/*
 * Collects the settings for a CPU content ad request from InfoParams, a ContentConfig and a
 * channel-type string. From them it builds either a CPUAdRequest or a CPUWebAdRequestParam. Both
 * builders take the user id from OuterIdUtils and the dark-mode flag from InfoParams. They differ
 * in how they choose the font size and the city.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;

public final class CpuAdParams {
    private final InfoParams infoParams;
    private final ContentConfig contentConfig;
    /**
     * Kept as the raw string; getChannelType parses it again on each call.
     */
    private final String channelType;

    public CpuAdParams(@NonNull InfoParams infoParams,
                       @NonNull ContentConfig contentConfig,
                       @NonNull String channelType) {
        this.infoParams = infoParams;
        this.contentConfig = contentConfig;
        this.channelType = channelType;
    }

    /**
     * Any string that fails to parse falls back to 1090, so "abc" gives 1090 and "1080" gives
     * 1080.
     */
    public int getChannelType() {
        try {
            return Integer.parseInt(channelType);
        } catch (Exception e) {
        }
        return 1090;
    }

    public ContentConfig getContentConfig() {
        return contentConfig;
    }

    public String getSourceId() {
        return contentConfig.sourceId;
    }

    public int getPageSize() {
        return infoParams.getPageSize();
    }

    public boolean isDarkMode() {
        return infoParams.isDarkMode();
    }

    /**
     * Only SMALL and LARGE map across; every other text size gives REGULAR.
     */
    public CpuLpFontSize getFontSize() {
        CpuLpFontSize finalFontSize = CpuLpFontSize.REGULAR;
        switch (infoParams.getTextSize()) {
            case SMALL:
                finalFontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                finalFontSize = CpuLpFontSize.LARGE;
                break;
            default:
                finalFontSize = CpuLpFontSize.REGULAR;
                break;
        }
        return finalFontSize;
    }

    public CPUAdRequest buildCpuAdRequest() {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(OuterIdUtils.getOrCreateOuterId());
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(infoParams.isDarkMode());
        int channelType = getChannelType();
        // Channel type 1080 adds the local city and 1090 sets list scene 19; any other channel
        // type sets neither.
        if (channelType == 1080) {
            builder.setCityIfLocalChannel(infoParams.getLocalCity());
        } else if (channelType == 1090) {
            builder.setListScene(19);
        }
        return builder.build();
    }

    public CPUWebAdRequestParam buildCpuWebAdRequestParam() {
        String userId = OuterIdUtils.getOrCreateOuterId();
        // The font size stays REGULAR here whatever the text size, and the local city is set for
        // every channel type, unlike buildCpuAdRequest.
        CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        boolean lpDarkMode = infoParams.isDarkMode();
        String localCity = infoParams.getLocalCity();

        return new CPUWebAdRequestParam.Builder()
                .setCustomUserId(userId)
                .setLpFontSize(fontSize).setLpDarkMode(lpDarkMode)
                .setCityIfLocalChannel(localCity)
                .build();
    }

    public int getRequestTimeout() {
        return infoParams.getRequestTimeout();
    }
}
