package unnamed;

import android.content.Context;

public class DefaultAdHandler extends BaseActionHandler {

    @Override
    public boolean canHandle(Context context, String action) {
        return false;
    }
}
