/*
 * Holds one process-wide map of extra statistics parameters.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 统计事件附加的公共参数（v2参数）
 */
public class ExtraParamsProvider {
    private static final Map<String, Object> EXTRA_PARAMS = new ConcurrentHashMap<>();

    public static Map<String, Object> getExtraParams() {
        // Returns the live map, so callers share each other's writes. ConcurrentHashMap rejects
        // null keys and values.
        return EXTRA_PARAMS;
    }
}
