/*
 * Checks under Robolectric that the manifest's launcher activity is ActivitySplash, that its title
 * shows the app name, and that it starts ActivityOnboarding only after about two seconds of
 * main-looper time.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import nl.obvonix.gygapp.activities.ActivityOnboarding;
import nl.obvonix.gygapp.activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {
    @Test
    public void launcherShowsSplashAndOpensOnboardingAfterTwoSeconds() {
        // Limiting the query to this package returns only the app's own launcher entries; the
        // first one must be the splash.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("nl.obvonix.gygapp"), 0);
        assertEquals(ActivitySplash.class.getName(), launchers.get(0).activityInfo.name);

        // setup() runs create, start and resume, so the layout exists before its views are looked
        // up.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        TextView title = splash.findViewById(R.id.text_splash_title);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());

        // The two idles bracket the delay: nothing may start within 1900 ms, and onboarding must
        // have been started by 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ActivityOnboarding.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
