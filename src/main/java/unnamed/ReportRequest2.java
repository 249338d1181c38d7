/*
 * Shows the content text as a long toast through ToastUtils2 and keeps only the application
 * context.
 */
package unnamed;

import android.content.Context;

/**
 * 站内导流的引导提示：安装时把引导文案提示给用户
 */
public class ReportRequest2 {

    private final Context context;

    public ReportRequest2(Context context) {
        this.context = context.getApplicationContext();
    }

    public void send(String cmd, String content, String extra) {
        ToastUtils2.showLong(context, content);
    }
}
