/*
 * Reports whether this is a debug build by delegating to CheckUtils.isDebug.
 */
package unnamed;

import com.obraren.tool.utils.CheckUtils;

/**
 * 是否调试包
 */
public class DebugUtils {

    public static boolean isDebug() {
        return CheckUtils.isDebug();
    }
}
