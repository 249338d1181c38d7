/*
 * Launch handler that declines every action, because canHandle always returns false.
 */
package unnamed;

import android.content.Context;

public class DefaultAdHandler extends BaseLaunchHandler {

    @Override
    public boolean canHandle(Context context, String action) {
        return false;
    }
}
