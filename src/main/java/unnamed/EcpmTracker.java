/*
 * Accumulates the eCPM of shown ads and derives an ARPU figure, persisting the show count and both
 * totals to MMKV as JSON so they survive restarts. loadAd forwards the loader's position and eCPM
 * into requestEcpm, which skips users created more than 24 hours ago and otherwise asks
 * AdRevenueTracker for an eCPM. Its callback runs accumulate, which updates the totals under a
 * write lock, reports a changed ARPU through the ErrorCallback passed with that call and saves the
 * new state. The constructor restores the saved state, so totals carry on from earlier sessions.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmTracker implements AdLoaderController {
    private final static String TAG = AppPrefs.getStringValue("");
    private final static String storeKey = AppPrefs.getStringValue("");

    /**
     * Guards showCount and the two BigDecimal totals while accumulate reads, updates and persists
     * them as one step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store = MmkvUtils.getMmkv(AppPrefs.getStringValue(""));
    private int showCount = 0;
    /**
     * Kept as BigDecimal and stored as strings so that adding many fractional eCPM values picks up
     * no binary floating-point error.
     */
    private BigDecimal accumulatedEcpm;

    private BigDecimal accumulatedArpu;

    public EcpmTracker() {
        // Restores saved state; with no saved JSON, or a record that parses to null, showCount
        // stays 0 and both totals fall back to zero below.
        String json = store.decodeString(AppPrefs.getStringValue(""), null);
        if (!TextUtils.isEmpty(json)) {
            EcpmRecord record = JSON.parseObject(json, EcpmRecord.class);
            if (record != null) {
                showCount = record.currentAdShowCount;
                accumulatedEcpm = new BigDecimal(record.accumulativeEcpm);
                accumulatedArpu = new BigDecimal(record.accumulativeArpu);
            }
        }

        // Runs after the restore so both totals are non-null for accumulate, which calls add and
        // toString on them.
        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if (accumulatedArpu == null) {
            accumulatedArpu = new BigDecimal(0);
        }
    }

    @Override
    public void loadAd(AdLoader loader, ErrorCallback errorCallback) {
        // The loader supplies position type, source type, position id and its own eCPM, and the
        // ErrorCallback is carried along to accumulate.
        requestEcpm(loader.getPositionType(), loader.getSource().getSourceType(), loader.getPositionId(), loader.getEcpm(), errorCallback);
    }

    @Override
    public void setErrorCallback(ErrorCallback errorCallback) {

    }

    private void requestEcpm(final int postionType, final String sourceType, final String positionType, final double ecpmLeft, final ErrorCallback errorCallback) {
        final IUserService userService = ServiceManager.getService(IUserService.class);
        if (userService != null) {
            long createTime = userService.getUserInfoCTime();
            // Users whose creation time is more than 24 hours (86,400,000 ms) ago are skipped: no
            // eCPM is requested and nothing accumulates. When no user service is registered the
            // check is skipped and the request goes ahead.
            if (System.currentTimeMillis() - createTime > 24 * 60 * 60 * 1000L) {
                LogUtils.logd(TAG, AppPrefs.getStringValue(""));
                return;
            }
        }

        // Accumulation happens inside the callback passed to loadEcpm, with the eCPM it delivers.
        AdRevenueTracker.getInstance().loadEcpm(postionType, sourceType, positionType, ecpmLeft, ecpm -> accumulate(positionType, userService, errorCallback, ecpm));
    }

    private void accumulate(String positionType, IUserService userService, ErrorCallback errorCallback, BigDecimal ecpm) {
        lock.writeLock().lock();
        try {
            LogUtils.logd(TAG, AppPrefs.getStringValue("") + positionType);
            LogUtils.logd(TAG, AppPrefs.getStringValue("") + ecpm);
            LogUtils.logd(TAG, AppPrefs.getStringValue("") + showCount);
            LogUtils.logd(TAG, AppPrefs.getStringValue("") + accumulatedEcpm.toString());
            LogUtils.logd(TAG, AppPrefs.getStringValue("") + accumulatedArpu.toString());

            // Each delivered eCPM counts as one show, e.g. 3 shows totalling 45.2 become 4 shows
            // totalling 45.2 plus the new eCPM.
            showCount++;
            accumulatedEcpm = accumulatedEcpm.add(ecpm);

            LogUtils.logd(TAG, AppPrefs.getStringValue("") + showCount);
            LogUtils.logd(TAG, AppPrefs.getStringValue("") + accumulatedEcpm.toString());


            // ARPU is the accumulated eCPM times 100 divided by 1000, i.e. a tenth, rounded up to
            // three decimals: an accumulated 12.3456 gives 1234.56 / 1000 = 1.23456, rounded up to
            // 1.235.
            BigDecimal arpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logd(TAG, AppPrefs.getStringValue("") + arpu.toString());

            if (userService != null) {
                long createTime = userService.getUserInfoCTime();
                if (System.currentTimeMillis() - createTime <= 24 * 60 * 60 * 1000L) {
                    // The callback fires only for users within 24 hours of creation and only when
                    // the new ARPU differs from the last stored one, e.g. 1.235 after 1.200;
                    // compareTo ignores scale, so 1.2 and 1.200 count as equal.
                    if (arpu.compareTo(accumulatedArpu) != 0) {
                        LogUtils.logd(TAG, AppPrefs.getStringValue(""));
                        if (errorCallback != null) {
                            errorCallback.onError(arpu.toString());
                        }
                    }
                } else {
                    LogUtils.logd(TAG, AppPrefs.getStringValue(""));
                }
            }

            LogUtils.logd(TAG, AppPrefs.getStringValue(""));
            // The new ARPU becomes the baseline for the next comparison whether or not the
            // callback fired, and the whole state is written to the store before the lock is
            // released.
            accumulatedArpu = arpu;
            String json = EcpmRecord.serialize(showCount, accumulatedEcpm.toString(), accumulatedArpu.toString());
            store.encode(storeKey, json);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getPriority() {
        return 10029;
    }

    private static class EcpmRecord {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        public static String serialize(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            EcpmRecord record = new EcpmRecord();
            record.currentAdShowCount = currentAdShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            return JSON.toJSONString(record);
        }
    }
}
