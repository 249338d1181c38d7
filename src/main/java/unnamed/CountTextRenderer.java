/*
 * Shows a countdown number in a TextView using a format string from AppPrefs, and hides the view
 * once the count is negative.
 */
package unnamed;

import android.widget.TextView;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;

public class CountTextRenderer extends CountdownTextHolder {

    public CountTextRenderer(TextView textView) {
        super(textView);
    }

    @Override
    public void render(int second) {
        TextView textView = getTextView();
        if (textView != null) {
            String text = AppPrefs.getStringValue("");
            textView.setText(String.format(text, second));
        }
        // A negative value is still formatted and set before the view is hidden.
        if (second < 0) {
            ViewUtils.hide(textView);
        }
    }
}
