/*
 * Asks InsideGuideSource to try an install when the app goes idle, or when a download finishes
 * while it is idle. init and onActive do nothing.
 */
package unnamed;

import android.content.Context;

/**
 * 应用退到后台（空闲）时引导安装已下载的应用；下载完成时若已在后台也立即引导
 */
public class InsideGuideMonitorImpl implements InsideGuideMonitor {

    private final InsideGuideSource source;

    public InsideGuideMonitorImpl(InsideGuideSource source) {
        this.source = source;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void onDownloadFinished() {
        // Installs right away only when the source reports idle; otherwise the next onIdle call
        // tries.
        if (source.isIdle()) {
            source.tryInstall(false);
        }
    }

    @Override
    public void onIdle() {
        source.tryInstall(false);
    }

    @Override
    public void onActive() {
    }
}
