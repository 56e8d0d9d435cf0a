/*
 * Checks that the launcher intent opens PrivacyPolicy showing the bundled policy.html asset. The
 * asset is read directly to confirm it holds the heading text, and the checkbox and accept button
 * must both be visible. Only this first screen has run, so exactly one fb_int interstitial request
 * is expected.
 */
package zenvatia.gfsearch.friendsearch.watsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Job 1: the app starts on PrivacyPolicy, showing the bundled policy page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsPolicyPage() throws Exception {
        Activity activity = App.launch();
        WebView page = activity.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        System.out.println("Started " + activity.getClass().getSimpleName() + ", showing " + url);

        assertTrue(activity instanceof PrivacyPolicy);
        assertEquals("file:///android_asset/policy.html", url);
        try (InputStream asset = activity.getAssets().open("policy.html")) {
            assertTrue(new String(asset.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
        // isShown is true only when the view and every ancestor are visible and attached.
        assertTrue(activity.findViewById(R.id.chkWindows).isShown());
        assertTrue(activity.findViewById(R.id.btn_accept).isShown());
        assertEquals(1, App.adRequests("FacebookAds", activity.getString(R.string.fb_int)));
    }
}
