/*
 * Hosts ClientCommonWebFragment in a FragmentActivity and drives its WebView through Robolectric's
 * ShadowWebView, calling the chrome and web view clients the fragment installed just as the engine
 * would. Each test reads the visibility of three views, page_loading, the WebView and
 * no_data_view, to tell which state the fragment shows: loading, page or error. setUp passes the
 * URL in the fragment's arguments, and the fragment's root view is a SceneSdkWebView that wraps
 * the WebView.
 */
package com.obraren.business.web.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.obraren.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClientCommonWebFragmentTest {

    /**
     * ShadowWebView only records loads, so nothing is fetched from this address.
     */
    private static final String URL = "https://example.test/page";

    private View root;
    private WebView webView;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClientCommonWebFragment fragment = new ClientCommonWebFragment();
        Bundle args = new Bundle();
        // the tab hands its url under the fragment's (hidden) key
        args.putString("", URL);
        fragment.setArguments(args);
        // commitNow creates the view synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.requireView();
        webView = ((SceneSdkWebView) root).getWebView();
    }

    /** The web tab loads its url with the common headers behind the loading view; a full load shows the page. */
    @Test
    public void loadsUrlWithHeadersThenShowsPage() {
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(URL, shadow.getLastLoadedUrl());
        // Only checks that some headers went along with the load; their names and values are not
        // checked.
        assertFalse(shadow.getLastAdditionalHttpHeaders().isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.page_loading).getVisibility());
        // Until the load ends, the WebView stays hidden behind the loading view.
        assertEquals(View.GONE, webView.getVisibility());

        // Progress 100 counts as a finished load, which swaps the loading view for the page.
        shadow.getWebChromeClient().onProgressChanged(webView, 100);

        assertEquals(View.GONE, root.findViewById(R.id.page_loading).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.no_data_view).getVisibility());
    }

    /** No answer within 30 s shows the error view; its retry loads the page again, and that load shows the page. */
    @Test
    public void timeoutShowsErrorViewAndRetryReloads() {
        // Robolectric's paused main looper runs on a fake clock, so idling for 31 s fires the
        // fragment's 30 s timeout without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        View errorView = root.findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.page_loading).getVisibility());

        // Loading another address first changes the shadow's last loaded URL, so the next assert
        // proves that the retry loaded URL again and is not just reading setUp's load.
        webView.loadUrl("about:blank");
        // Clicking the error view starts the retry, which hides the error view and shows the
        // loading view again.
        errorView.performClick();

        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.page_loading).getVisibility());

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, root.findViewById(R.id.page_loading).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    /** A main-frame load error turns the finished load into the error view instead of the page. */
    @Test
    public void mainFrameErrorShowsErrorViewWhenLoadEnds() {
        ShadowWebView shadow = shadowOf(webView);
        // The error is reported first, then progress 100 ends the load; the fragment shows the
        // error view at that point instead of the page.
        shadow.getWebViewClient().onReceivedError(webView, mainFrameRequest(), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        shadow.getWebChromeClient().onProgressChanged(webView, 100);

        assertEquals(View.VISIBLE, root.findViewById(R.id.no_data_view).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
    }

    /**
     * A minimal request whose isForMainFrame returns true, so the error counts as a page failure
     * and not a failed subresource.
     */
    private static WebResourceRequest mainFrameRequest() {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(URL);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
