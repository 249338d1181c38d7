/*
 * Tests how AbValueManager queues callers, caches values and repeats fetches, against a stub
 * server whose root path answers with a data list. Each test points the server host at a fresh
 * server, makes requests with callbacks that append the value or "unavailable" to a list, and
 * checks those answers together with the number of requests the server received. Before each test
 * the static beanCache map is cleared through reflection, since the singleton's cache would
 * otherwise carry values from one test into the next.
 */
package com.obraren.business.module.ab;

import static com.obraren.main.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.obraren.server.AppServerStub;
import com.obraren.server.ServerHostSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AbValueManagerTest {

    private AppServerStub server;
    private final List<String> answers = new ArrayList<>();

    private final AbValueManager.AbValueCallback callback = new AbValueManager.AbValueCallback() {
        @Override
        public void onUnavailable() {
            answers.add("unavailable");
        }

        @Override
        public void onSuccess(String abValue) {
            answers.add(abValue);
        }
    };

    @Before
    public void emptyTheCache() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(AbValueManager.class, "beanCache").clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void queuedCallersAreAnsweredPastAnEmptyEntryAndLaterOnesFromTheCache() throws Exception {
        // The data list puts a null entry before the entry with code 109 whose configData yields
        // "A", so parsing has to step past the null.
        server = AppServerStub.start("{\"/\": {\"data\": [null, {\"code\": 109, \"configData\": \"{\\\"\\\": \\\"A\\\"}\"}]}}");
        ServerHostSetting.pointAt(server.url());

        AbValueManager.getInstance().requestAbValue(AbCodes.AbCodeSetE.code, callback);
        waitFor(() -> !answers.isEmpty());
        AbValueManager.getInstance().requestAbValue(AbCodes.AbCodeSetE.code, callback);
        AbValueManager.getInstance().requestAbValue(AbCodes.AbCodeSetF.code, callback);

        // The first E request fetches; the second is answered "A" from the cache, F has no value
        // and gets "unavailable", and a single server request shows that nothing was fetched
        // again.
        assertEquals(List.of("A", "A", "unavailable"), answers);
        assertEquals(1, server.received().size());

        // Calls with a null callback are expected to return without throwing, both for a cached
        // code and for one without a value.
        AbValueManager.getInstance().requestAbValue(AbCodes.AbCodeSetE.code, null);
        AbValueManager.getInstance().requestAbValue(AbCodes.AbCodeSetF.code, null);
    }

    @Test
    public void callersAnsweredByAFailedFetchAreNotAnsweredAgainByTheNextOne() throws Exception {
        server = AppServerStub.start("{\"/\": {\"data\": [{\"code\": 109, \"configData\": \"{\\\"\\\": \\\"A\\\"}\"}]}}");
        ServerHostSetting.pointAt(server.url());
        // Stopping the server before the first request makes that fetch fail, which answers its
        // caller "unavailable".
        server.stop();

        AbValueManager.getInstance().requestAbValue(AbCodes.AbCodeSetE.code, callback);
        waitFor(() -> !answers.isEmpty());
        // restart serves again at the same URL the host setting still points to, so the next fetch
        // succeeds.
        server.restart();
        List<String> laterAnswers = new ArrayList<>();
        AbValueManager.getInstance().requestAbValue(AbCodes.AbCodeSetE.code, new AbValueManager.AbValueCallback() {
            @Override
            public void onUnavailable() {
                laterAnswers.add("unavailable");
            }

            @Override
            public void onSuccess(String abValue) {
                laterAnswers.add(abValue);
            }
        });
        waitFor(() -> !laterAnswers.isEmpty());

        // answers holds only the failed fetch's reply: that caller left the queue and was not
        // answered again by the successful fetch.
        assertEquals(List.of("unavailable"), answers);
        assertEquals(List.of("A"), laterAnswers);
    }

    @Test
    public void aFetchThatNobodyWaitedForLetsTheNextCallerFetchAgain() throws Exception {
        server = AppServerStub.start("{\"/\": {\"data\": []}}");
        ServerHostSetting.pointAt(server.url());

        // The fetch starts with no caller queued; the wait reads the static isFetching flag
        // through reflection until that fetch has finished.
        AbValueManager.getInstance().fetchAbConfig();
        waitFor(() -> !ReflectionHelpers.<Boolean>getStaticField(AbValueManager.class, "isFetching"));
        AbValueManager.getInstance().requestAbValue(AbCodes.AbCodeSetE.code, callback);
        waitFor(() -> !answers.isEmpty());

        assertEquals(List.of("unavailable"), answers);
        // Two requests show the later caller started its own fetch instead of relying on the
        // finished one.
        assertEquals(2, server.received().size());
    }
}
