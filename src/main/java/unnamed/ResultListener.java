/*
 * Callback that receives a result string together with a code typed by the UUIDType annotation.
 */
package unnamed;

import com.sdk.engine.UUIDType;

public interface ResultListener {
    void onResult(@UUIDType int code, String result);
}
