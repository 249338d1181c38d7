/*
 * Sets up FileDownloader with the application Context.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * 站内导流初始化：准备下载器
 */
public class InsideGuideInitializer {

    public void init(Context context) {
        FileDownloader.setup(context.getApplicationContext());
    }
}
