/*
 * ARouter provider that asks the server whether the heartbeat was already reported and answers
 * through CheckCallback.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IHeartbeatProvider extends IProvider {

    /**
     * 询问服务器心跳是否已上报过
     */
    void check(CheckCallback callback);

    interface CheckCallback {
        void onChecked(boolean reported);
    }
}
