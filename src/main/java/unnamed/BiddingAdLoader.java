/*
 * Base loader for ad sources that take part in server-to-server ecpm bidding when property is 5.
 * For any other property it skips bidding and calls startLoad at once. With bidding, loadAfterInit
 * requests a bid from MobvistaBidApi and parses the first bid into ecpmPrice plus win and loss
 * notice urls. Only then does startLoad run, unless a comparison has already lost.
 * compareGroupAdLoaderEcpm and the biddingECPMLoss/Win overrides share compareLoader, won and
 * biddingS2SFailed, and reportWin and reportLoss send the notice urls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.IAdListenerProxy;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.StringNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.mobvistacore.MobvistaBidApi;
import com.obraren.sceneadsdk.mobvistacore.mobvistaSource;

import java.util.List;

public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Taken from the constructor context, falling back to the top activity when that context gives
     * none.
     */
    protected Activity activity;
    /**
     * Stays null until a bid is applied; compareGroupAdLoaderEcpm treats null as no bid yet and
     * does not decide a loss.
     */
    protected Double ecpmPrice; // 当前广告ecpm值
    /**
     * Last loader passed to compareGroupAdLoaderEcpm, kept so the comparison can be rerun once
     * this loader's own bid arrives.
     */
    private AdLoader compareLoader;  // 用于比较ecpm的广告

    protected String winUrl;
    protected String lossUrl;
    protected String bidToken;
    /**
     * Set only by biddingECPMWin under property 5; reportWin sends nothing until it is true.
     */
    protected boolean won;

    public BiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adSourceType) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adSourceType);
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * 初始化完成后执行start load
     */
    protected abstract void startLoad();

    /**
     * Log callbacks for the notice requests; each tag is built from AppPrefs text plus sceneAdId.
     */
    private void logNoticeSuccess(String msg) {
        LogUtils.logd(AppPrefs.getStringValue("") + sceneAdId,
                AppPrefs.getStringValue(""));
    }

    private void logNoticeError(VolleyError error) {
        LogUtils.logd(AppPrefs.getStringValue("") + sceneAdId,
                AppPrefs.getStringValue(""));
    }

    private void logWinSuccess(String msg) {
        LogUtils.logd(AppPrefs.getStringValue("") + sceneAdId,
                AppPrefs.getStringValue(""));
    }

    private void logWinError(VolleyError error) {
        LogUtils.logd(AppPrefs.getStringValue("") + sceneAdId,
                AppPrefs.getStringValue(""));
    }


    /**
     * Order matters here. The source ecpm is set first, so the pending comparison sees the new
     * price. That comparison may set biddingS2SFailed, which is checked last so a loader that has
     * already lost never starts loading. For example, if compareLoader holds 3.0 and this bid is
     * 2.5, the rerun marks a loss and startLoad is skipped.
     */
    private void applyBidResult(String token, Double ecpm, String winUrl, String lossUrl) {
        this.bidToken = token;
        this.ecpmPrice = ecpm;
        this.winUrl = winUrl;
        this.lossUrl = lossUrl;
        // 设置当前代码位竞价成功结果的ecpm值
        setCurADSourceEcpmPrice(ecpm);
        // 如果已经存在比较的ecpm, 则继续比较
        if (compareLoader != null) {
            compareGroupAdLoaderEcpm(compareLoader);
        }

        // 竞价已失败则不再加载
        if (!biddingS2SFailed) {
            startLoad();
        }

    }

    @Override
    protected void biddingECPMLoss(AdLoader otherECPMLoader) {
        // Super runs first; only bidding loaders (property 5) then send the loss notice url.
        super.biddingECPMLoss(otherECPMLoader);
        if (property == 5) {
            // 上报竞价失败
            reportLoss();
        }
    }


    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        // Recording the win is what lets a later reportWin call actually hit the win url.
        super.biddingECPMWin(adLoader);
        if (property == 5) {
            won = true;
        }
    }

    /**
     * 比较广告的ecpm值
     */
    @Override
    public void compareGroupAdLoaderEcpm(AdLoader adLoader) {
        // A loader is never compared with itself.
        if (this == adLoader) {
            return;
        }
        if (property == 5) {
            // Stored even before this loader has a bid, so applyBidResult can repeat the check
            // once the price is known.
            compareLoader = adLoader;
            // Ties lose: the other loader wins when its ecpm is greater than or equal to this bid,
            // so 2.0 against 2.0 ends this loader's load.
            if (ecpmPrice != null && adLoader.getEcpmByProperty() >= ecpmPrice) {

                LogUtils.logd(AD_LOG_TAG, AppPrefs.getStringValue("")
                        + getSource().getSourceType() + AppPrefs.getStringValue("") + positionId + AppPrefs.getStringValue("")
                        + adLoader.getEcpmByProperty() + AppPrefs.getStringValue("") + adLoader.getSource().getSourceType() + AppPrefs.getStringValue("") + adLoader.getPositionId() + AppPrefs.getStringValue(""));

                // Sends the loss notice, moves the group on to the next loader and records a load
                // failure. The flag set below then stops applyBidResult from calling startLoad.
                biddingECPMLoss(adLoader); // 通知比价结果
                loadNext();
                loadFailStat(AppPrefs.getStringValue(""));
                // 标示s2s竞价失败，不再执行后续的start load
                biddingS2SFailed = true;
            }
        }
    }


    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    protected void reportLoss() {
        // Sends nothing without a loss url or outside bidding; the request outcome is only logged.
        if (lossUrl != null && property == 5) {
            LogUtils.logd(AppPrefs.getStringValue("") + sceneAdId, AppPrefs.getStringValue("") + lossUrl);
            ((StringNetRequest) StringNetRequest.builder(SceneAdSdk.getApplication())
                    .url(lossUrl)
                    .success(new Response.Listener<String>() {
                        @Override
                        public void onResponse(String msg) {
                            logNoticeSuccess(msg);
                        }
                    })
                    .fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            logNoticeError(error);
                        }
                    }).build()).send();
        }
    }

    @Override
    protected void loadAfterInit() {

        if (property == 5) {
            // The bidding path casts the source to mobvistaSource, so any other source type here
            // throws ClassCastException.
            mobvistaSource source = (mobvistaSource) getSource();
            MobvistaBidApi.getInstance().requestBid(source.getAppId(),
                    params,
                    getAdSourceType(), positionId, BidManager.getBuyerUid(context),
                    new ICommonRequestListener<BidResponse2>() {
                        // Failures and successes are both posted through ThreadUtils3.post, so
                        // loader state is handled through that queue and not inside the network
                        // callback.
                        private void postLoadFailed(String code, String msg) {
                            ThreadUtils3.post(new Runnable() {
                                @Override
                                public void run() {
                                    onLoadFailed(code, msg);
                                }
                            });
                        }

                        private void onLoadFailed(String code, String msg) {
                            // After a timeout, a late failure is dropped, so the group does not
                            // advance a second time.
                            if (isTimeOut) {
                                return;
                            }
                            loadNext();
                            loadFailStat(code + AppPrefs.getStringValue("") + msg);
                            reportLoss();
                        }

                        private void handleBidResponse(BidResponse2 bidResponse) {
                            // A response arriving after the timeout is ignored for the same
                            // reason.
                            if (isTimeOut) {
                                return;
                            }

                            String cur = bidResponse.bidId;
                            List<BidResponse2.SeatBid> seatBids = bidResponse.seatBids;

                            // Only the first bid of the first seat bid is used. Empty lists, a
                            // blank price or an unparsable price all fall through to
                            // postLoadFailed with noBidReason as the code; for example, price
                            // "abc" throws NumberFormatException and is swallowed.
                            if (seatBids != null && !seatBids.isEmpty()) {
                                List<BidResponse2.SeatBid.Bid> bids = seatBids.get(0).bids;
                                if (bids != null && !bids.isEmpty()) {
                                    BidResponse2.SeatBid.Bid bid = bids.get(0);
                                    String price = bid.price;

                                    if (!TextUtils.isEmpty(price)) {
                                        try {
                                            Double ecpm = Double.parseDouble(price);
                                            applyBidResult(cur, ecpm, bid.noticeUrl, bid.lossUrl);
                                            // Returning here keeps a valid bid from also being
                                            // reported as a failure.
                                            return;
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            postLoadFailed(bidResponse.noBidReason, AppPrefs.getStringValue(""));
                        }

                        @Override
                        public void onSuccess(final BidResponse2 bidResponse) {
                            ThreadUtils3.post(new Runnable() {
                                @Override
                                public void run() {
                                    handleBidResponse(bidResponse);
                                }
                            });
                        }

                        @Override
                        public void onFail(String error) {
                            // Transport failures are reported with code 504 and the error text.
                            postLoadFailed(String.valueOf(504), error);
                        }
                    });
        } else {
            // Non-bidding sources load directly, with no bid request.
            startLoad();
        }

    }

    /**
     * 上报竞价成功
     */
    protected void reportWin() {
        // The win url is sent only when a url was received, bidding is active and biddingECPMWin
        // has marked the win.
        if (winUrl != null && property == 5 && won) {
            LogUtils.logd(AppPrefs.getStringValue("") + sceneAdId, AppPrefs.getStringValue("") + winUrl);
            ((StringNetRequest) StringNetRequest.builder(SceneAdSdk.getApplication())
                    .url(winUrl)
                    .success(new Response.Listener<String>() {
                        @Override
                        public void onResponse(String msg) {
                            logWinSuccess(msg);
                        }
                    })
                    .fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            logWinError(error);
                        }
                    }).build()).send();
        }
    }

    protected void notifyShowFailed(int errorParentCode, String errorParentMsg) {
        // Joins code and message with an AppPrefs separator for the show-failure statistic.
        String subErrorMsg = errorParentCode + AppPrefs.getStringValue("") + errorParentMsg;
        String tag = getClass().getSimpleName();
        LogUtils.logi(AD_LOG_TAG, tag + AppPrefs.getStringValue("") + subErrorMsg);
        showFailStat(subErrorMsg);
        Class<?> adTaskProxyClass = null;
        Class<?> adTaskClass = null;
        try {
            // Looks up two classes by name. If either is missing, the listener gets the plain
            // onAdShowFailed; otherwise the branch below is tried.
            adTaskProxyClass = Class.forName(AppPrefs.getStringValue(""));
            adTaskClass = Class.forName(AppPrefs.getStringValue(""));
        } catch (ClassNotFoundException e) {
            LogUtils.loge(null, AppPrefs.getStringValue(""));
        }
        boolean useProxy = adTaskProxyClass != null && adTaskClass != null;
        if (!useProxy) {
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
        } else {
            // With a proxy, the wrapped source listener gets an ErrorInfo carrying the code and
            // message if it implements IAdListener2, and the plain callback otherwise.
            if (adListener instanceof IAdListenerProxy) {
                IAdListenerProxy proxy = (IAdListenerProxy) adListener;
                // This local shadows the adListener field inside the block.
                IAdListener adListener = proxy.getSourceListener();
                if (adListener instanceof IAdListener2) {
                    IAdListener2 adListener2 = (IAdListener2) adListener;
                    adListener2.onAdShowFailed(new ErrorInfo(errorParentCode, errorParentMsg));
                } else if (adListener != null) {
                    adListener.onAdShowFailed();
                }
            } else if (adListener != null) {
                adListener.onAdShowFailed();
            }
        }
    }
}
