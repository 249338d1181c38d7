/*
 * ARouter provider contract for a heartbeat service: an awake hook taking an Activity, a heartbeat
 * taking a desk count, and a heartbeat request that answers through a Kotlin callback.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 心跳与保活服务（/toolhi/provider/ToolHiService）
 */
public interface HiService extends IProvider {

    void onAwake(Activity activity);

    void heartbeat(int deskCount);

    void requestHeartbeat(Function1<Boolean, Unit> callback);
}
