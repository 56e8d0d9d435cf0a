/*
 * Drives Activity_done end to end under Robolectric: each test reaches it through App.done, then
 * fills fields, taps buttons and checks toasts, dialogs, started intents and ad requests counted
 * from log lines. The shared path is search, then waitForRun, then prompts. search enters valid
 * input and returns the progress dialog, and waitForRun sleeps in real time while idling the main
 * looper so the timed run can finish. prompts then separates the share prompt from the progress
 * dialog. Each ad check compares against a count taken just before the action, because earlier
 * screens log requests too.
 */
package zenvatia.gfsearch.friendsearch.watsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Jobs 6 to 11: the form, the search run, its share prompt, delete and back on Activity_done. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDoneTest {
    /**
     * Fields are checked in the order country code, mobile number, then contact count. Each step
     * fills only the fields ahead of the empty one, so the toast names that one. An eleven-digit
     * count is expected to get the same toast as an empty one, and no dialog may ever appear.
     */
    @Test
    public void progressWithEmptyFieldToastsFirstEmptyOne() throws Exception {
        Activity_done done = App.done();
        done.findViewById(R.id.btn_progress).performClick();
        assertEquals("Enter Country Code", ShadowToast.getTextOfLatestToast());
        fill(done, R.id.et_cc, "91");
        fill(done, R.id.et_con_create, "200");
        done.findViewById(R.id.btn_progress).performClick();
        assertEquals("Enter Mono", ShadowToast.getTextOfLatestToast());
        fill(done, R.id.et_mono, "9876543210");
        fill(done, R.id.et_con_create, "");
        done.findViewById(R.id.btn_progress).performClick();
        assertEquals("Enter number of Contact", ShadowToast.getTextOfLatestToast());
        fill(done, R.id.et_con_create, "99999999999");
        // Clearing toasts first shows that the last assertion sees a toast from this tap, not the
        // one left from the previous tap.
        ShadowToast.reset();
        done.findViewById(R.id.btn_progress).performClick();
        assertEquals("Enter number of Contact", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void searchRunCountsToHundredThenOpensOnePrompt() throws Exception {
        Activity_done done = App.done();
        long start = System.currentTimeMillis();
        ProgressDialog progress = search(done);
        assertEquals(200, progress.getMax());
        // The style has no public getter, so it is read by reflection from the dialog's
        // mProgressStyle field.
        assertEquals(ProgressDialog.STYLE_HORIZONTAL, (int) ReflectionHelpers.getField(progress, "mProgressStyle"));
        waitForRun(progress);

        assertEquals(100, progress.getProgress());
        // Wall-clock time is valid here because waitForRun really sleeps. With 200 entered as the
        // maximum, the run is expected to stop at 100 only after at least 5000 ms.
        assertTrue(System.currentTimeMillis() - start >= 5000);
        List<AlertDialog> prompts = prompts();
        assertEquals(1, prompts.size());
        AlertDialog prompt = prompts.get(0);
        assertTrue(prompt.isShowing());
        assertEquals(done.getString(R.string.alert_desc), shadowOf(prompt).getMessage().toString());
        assertEquals("OPEN", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("NOT NOW", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void openSharesAppLinkOnWhatsApp() throws Exception {
        // Registers an activity in the com.whatsapp package that accepts ACTION_SEND with
        // text/plain. checkActivities then makes startActivity fail for any intent that nothing
        // resolves, so here the share intent resolves and is recorded.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsApp, send);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Activity_done done = App.done();
        waitForRun(search(done));
        prompts().get(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The recorded intent must name that package and end its text with the app's store
        // listing.
        Intent shared = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        assertEquals("com.whatsapp", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("play.google.com/store/apps/details?id=zenvatia.gfsearch.friendsearch.watsapp"));
    }

    @Test
    public void openWithoutWhatsAppToastsNotInstalled() throws Exception {
        // checkActivities is on and no matching activity is registered, so the share intent cannot
        // resolve and the not-installed toast is expected instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity_done done = App.done();
        waitForRun(search(done));
        prompts().get(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notNowClosesPromptAndRequestsInterstitial() throws Exception {
        Activity_done done = App.done();
        waitForRun(search(done));
        // The baseline is taken after the run, so only the request caused by NOT NOW is counted.
        int before = App.adRequests("FacebookAds", done.getString(R.string.fb_int));
        AlertDialog prompt = prompts().get(0);
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals(before + 1, App.adRequests("FacebookAds", done.getString(R.string.fb_int)));
    }

    @Test
    public void deleteToastsAndRequestsInterstitial() throws Exception {
        Activity_done done = App.done();
        int before = App.adRequests("FacebookAds", done.getString(R.string.fb_int));
        // Delete needs no search run beforehand; it works on the freshly opened screen.
        done.findViewById(R.id.btn_delet).performClick();
        assertEquals("Contact Delete Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, App.adRequests("FacebookAds", done.getString(R.string.fb_int)));
    }

    @Test
    public void backRequestsAdMobInterstitialAndCloses() throws Exception {
        Activity_done done = App.done();
        int before = App.adRequests("AdMob", done.getString(R.string.admob_intertitials));
        // Back is expected to log one AdMob interstitial request and then finish the activity.
        done.onBackPressed();
        assertEquals(before + 1, App.adRequests("AdMob", done.getString(R.string.admob_intertitials)));
        assertTrue(done.isFinishing());
    }

    private static void fill(Activity_done done, int id, String text) {
        ((EditText) done.findViewById(id)).setText(text);
    }

    /** Fills the three fields as a new user would and taps the progress button. */
    private static ProgressDialog search(Activity_done done) {
        fill(done, R.id.et_cc, "91");
        fill(done, R.id.et_mono, "9876543210");
        fill(done, R.id.et_con_create, "200");
        done.findViewById(R.id.btn_progress).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        return progress;
    }

    /** Idles the main looper every 100 ms until the dialog closes, then a little longer. */
    private static void waitForRun(ProgressDialog progress) throws InterruptedException {
        // The 20-second deadline stops a run that never closes. Each pass sleeps 100 ms and then
        // runs the work posted to the main looper.
        long deadline = System.currentTimeMillis() + 20000;
        while (progress.isShowing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("the progress dialog did not close", progress.isShowing());
        // The extra sleep and idle let work posted just as the dialog closes run before the caller
        // asserts, such as showing the prompt.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The share prompts shown so far: every alert dialog but the progress dialog. */
    private static List<AlertDialog> prompts() {
        List<AlertDialog> prompts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is itself an AlertDialog, so it has to be excluded by name.
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
                prompts.add((AlertDialog) dialog);
            }
        }
        return prompts;
    }
}
