package unnamed;

import android.content.Context;

public class DisabledShowCondition extends BaseActionHandler {
    @Override
    public boolean canHandle(Context context, String command) {
        return false;
    }
}
