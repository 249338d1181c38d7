/*
 * Lifecycle hooks for setup, download completion, and going idle or active.
 */
package unnamed;

import android.content.Context;

/**
 * 监视前后台与下载完成，决定何时引导安装
 */
public interface InsideGuideMonitor {

    void init(Context context);

    void onDownloadFinished();

    void onIdle();

    void onActive();
}
