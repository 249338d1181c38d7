/*
 * Sets the infoc reporter's status to open or closed, depending on InfocAgent.isEnabled.
 */
package unnamed;

import android.content.Context;

import com.cm.base.infoc.base.InfocReporter;
import com.cm.base.infoc.model.InfocStatus;

/**
 * infoc 初始化：没有设置回调（InfocAgent 不可用）时关闭上报
 */
final class InfocInitializer {

    static void init(Context context) {
        // The context argument is not used.
        InfocReporter.getInstance().status = InfocAgent.isEnabled() ? InfocStatus.OPEN : InfocStatus.CLOSED;
    }
}
