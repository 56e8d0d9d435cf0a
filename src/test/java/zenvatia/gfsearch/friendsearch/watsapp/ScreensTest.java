/*
 * Walks the screens between the launcher and Activity_done with App.launch and App.tap, checking
 * which activity each button opens, the page the policy WebView loads, and ad requests counted
 * from logs. Every test starts from a fresh launch, so its counts include the request already
 * logged by the launcher's policy screen.
 */
package zenvatia.gfsearch.friendsearch.watsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2 to 5: the screens reached from the launcher as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void acceptOpensMainScreen() throws Exception {
        assertTrue(App.tap(App.launch(), R.id.btn_accept) instanceof Activity_Main);
    }

    @Test
    public void mainScreenOpensSelectAndPolicy() throws Exception {
        Activity main = App.tap(App.launch(), R.id.btn_accept);
        assertTrue(App.tap(main, R.id.btn_start) instanceof Select_Activity);
        // One main instance serves both taps, because App.tap only reads the next intent main
        // started.
        assertTrue(App.tap(main, R.id.btn_privacy) instanceof Btn_PrivacyPolicy);
    }

    @Test
    public void policyFromMainShowsPageAndAcceptOpensMain() throws Exception {
        Activity main = App.tap(App.launch(), R.id.btn_accept);
        Activity policy = App.tap(main, R.id.btn_privacy);
        WebView page = policy.findViewById(R.id.webview);
        assertEquals("file:///android_asset/policy.html", shadowOf(page).getLastLoadedUrl());
        // The expected two are one fb_int request from the launcher's policy screen and one from
        // this policy screen.
        assertEquals(2, App.adRequests("FacebookAds", policy.getString(R.string.fb_int)));
        assertTrue(App.tap(policy, R.id.btn_accept) instanceof Activity_Main);
    }

    @Test
    public void selectScreenLoadsBannerOpensDoneAndRequestsAdOnBack() throws Exception {
        Activity main = App.tap(App.launch(), R.id.btn_accept);
        Activity select = App.tap(main, R.id.btn_start);
        assertTrue(select.findViewById(R.id.adView1) instanceof AdView);
        assertEquals(1, App.adRequests("AdMob", select.getString(R.string.admob_banner)));
        // The FacebookAds count of two is one request from the launcher screen plus one from
        // select. The single banner request comes from select's adView1.
        assertEquals(2, App.adRequests("FacebookAds", select.getString(R.string.fb_int)));
        assertTrue(App.tap(select, R.id.btn_next) instanceof Activity_done);

        // Back is pressed on select after it has started Activity_done, and the test expects one
        // AdMob interstitial request and finishing.
        select.onBackPressed();
        assertEquals(1, App.adRequests("AdMob", select.getString(R.string.admob_intertitials)));
        assertTrue(select.isFinishing());
    }
}
