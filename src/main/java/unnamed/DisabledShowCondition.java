/*
 * A launch handler whose canHandle always returns false, so it never claims a command.
 */
package unnamed;

import android.content.Context;

public class DisabledShowCondition extends BaseLaunchHandler {
    @Override
    public boolean canHandle(Context context, String command) {
        return false;
    }
}
