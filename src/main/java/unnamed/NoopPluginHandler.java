package unnamed;

import android.content.Context;

/**
 * 空实现. 未拦截启动动作.
 */
public class NoopPluginHandler extends BaseLaunchHandler {

    @Override
    public boolean canHandle(Context context, String intentAction) {
        return false;
    }
}
