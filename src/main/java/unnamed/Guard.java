/*
 * Starts the keep-alive library's work, passing the keep-alive configuration read from
 * BucketManager.
 */
package unnamed;

import android.content.Context;

import com.noah.keeplivedemo.KeepLive;
import com.obraren.tool.bucket.BucketManager;

/**
 * 保活：交给保活库，带上常驻通知配置
 */
public class Guard {

    public static void keepAlive(Context context) {
        KeepLive.startWork(context, BucketManager.getConfig().getKeepAliveConfig());
    }
}
