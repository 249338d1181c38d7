/*
 * Lets a caller read the guided app, its install record and idleness, and ask for an install,
 * optionally forced.
 */
package unnamed;

/**
 * 站内导流的数据与安装入口，供监视器使用
 */
public interface InsideGuideSource {

    GuideAppInfo check();

    GuideInstallRecord getConfig();

    boolean isIdle();

    void tryInstall(boolean force);
}
