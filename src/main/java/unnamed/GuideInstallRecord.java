/*
 * Guide-install configuration held in public fields, plus in-memory lists that track installed
 * paths and click counts per source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 站内导流配置（服务端下发），并记下安装与点击
 */
public class GuideInstallRecord {

    public boolean enable;
    /** 最多引导安装次数 */
    public int maxInstallCount;
    /** 两次引导安装的间隔，秒 */
    public int installInterval;
    /** 用引导页（InsideGuideInstallActivity）代替直接安装 */
    public boolean useInstallActivity;
    public String guideType;
    public List<GuideAppInfo> apps;

    /**
     * Keeps duplicates, since each recordInstall call appends.
     */
    public final List<String> installedPaths = new ArrayList<>();
    public final Map<String, Integer> clickCounts = new HashMap<>();

    public List<GuideAppInfo> getApps() {
        return apps;
    }

    public void applyGuideType(String guideType) {
        this.guideType = guideType;
    }

    public void recordInstall(String path) {
        installedPaths.add(path);
    }

    public void recordClick(String source) {
        Integer count = clickCounts.get(source);
        // The first click for a source stores 1 and each later click adds 1, so two clicks from
        // "banner" leave 2.
        clickCounts.put(source, count == null ? 1 : count + 1);
    }
}
