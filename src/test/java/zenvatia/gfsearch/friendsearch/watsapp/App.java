package zenvatia.gfsearch.friendsearch.watsapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does and follows it from screen to screen as a user would. */
final class App {
    private App() {
    }

    /** The manifest's launcher activity, found through the launcher intent. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Taps the view and starts the activity that the tap asked for. */
    static Activity tap(Activity activity, int viewId) throws Exception {
        activity.findViewById(viewId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the tap opened nothing", intent);
        return start(intent);
    }

    /** Activity_done, reached from the launcher through every screen before it. */
    static Activity_done done() throws Exception {
        Activity main = tap(launch(), R.id.btn_accept);
        return (Activity_done) tap(tap(main, R.id.btn_start), R.id.btn_next);
    }

    /** How many ad requests reached the stand-in logged under the tag with this id. */
    static int adRequests(String tag, String id) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == Log.INFO && item.msg.contains(" " + id + ":")) {
                count++;
            }
        }
        return count;
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
