// Stand-in for DSBridge (wendu.dsbridge, served on JitPack only): the bridge WebView, a plain WebView here.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * DSBridge 1.x: the object whose methods the page calls
     */
    public void setJavascriptInterface(Object object) {
        addJavascriptInterface(object, "_dsbridge");
    }
}
