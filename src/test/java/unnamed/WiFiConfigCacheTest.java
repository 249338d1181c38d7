/*
 * Checks that WiFiConfigCache asks the server for the switch bean only once. A stub HTTP server
 * answers with one JSON body, and the first fetch waits on that answer. The second fetch must be
 * answered without a new request. Callbacks are recorded in beans in call order, with null marking
 * a failure, and the server is stopped after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.business.bean.WiFiSwitchBean;
import com.obraren.server.AppServerStub;
import com.obraren.server.ServerHostSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WiFiConfigCacheTest {

    private AppServerStub server;
    private final List<WiFiSwitchBean> beans = new ArrayList<>();

    private final WiFiConfigCache.Callback2<WiFiSwitchBean> callback = new WiFiConfigCache.Callback2<WiFiSwitchBean>() {
        @Override
        public void onSuccess(WiFiSwitchBean bean) {
            beans.add(bean);
        }

        @Override
        public void onFailure() {
            beans.add(null);
        }
    };

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void switchesAreFetchedOnceFromTheServerThenServedFromTheCache() throws Exception {
        server = AppServerStub.start("{\"/\": {\"data\": {\"shakePacket\": \"\", \"appTableScreen\": \"0\"}}}");
        ServerHostSetting.pointAt(server.url());

        WiFiConfigCache.getInstance().fetchSwitchBean(callback);
        // Polls up to 300 times, 10 ms apart (about 3 s), idling the main looper each time so that
        // a result posted there can reach the callback.
        for (int i = 0; i < 300 && beans.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No idling follows this call, so the size check below passes only if the cached bean is
        // delivered at once.
        WiFiConfigCache.getInstance().fetchSwitchBean(callback);

        assertEquals(2, beans.size());
        assertTrue(WiFiConfigCache.matches(beans.get(1).getShakePacket()));
        assertEquals("0", beans.get(0).getAppTableScreen());
        // A single recorded request shows that the second fetch never reached the server.
        assertEquals(1, server.received().size());
    }
}
