/*
 * An HdAdListener that passes each callback, with its arguments, straight to a wrapped listener. A
 * null delegate is accepted, and every event is then dropped.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

public class ForwardingHdAdListener implements HdAdListener {

    private final HdAdListener delegate;

    /**
     * The delegate is fixed at construction and cannot be replaced later.
     */
    public ForwardingHdAdListener(HdAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdReady(HdAdData adData) {
        if (delegate != null) {
            delegate.onAdReady(adData);

        }
    }

    @Override
    public void onAdClick() {
        if (delegate != null) {
            delegate.onAdClick();
        }

    }

    @Override
    public void onClose() {
        if (delegate != null) {
            delegate.onClose();
        }
    }

    @Override
    public void onFail(String error) {
        if (delegate != null) {
            delegate.onFail(error);
        }
    }
}
