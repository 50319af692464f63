/*
 * Shows a splash layout and opens onboarding after two seconds in the foreground. onResume posts a
 * delayed task on a Handler and onPause cancels it, so leaving the screen stops the timer and
 * returning restarts the full delay. The task starts ActivityOnboarding with a fade and finishes
 * the splash so Back cannot return to it.
 */
package nl.obvonix.gygapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import nl.obvonix.gygapp.R;

public class ActivitySplash extends AppCompatActivity {
    /**
     * Created on the first resume and reused afterwards, so onPause removes the task from the same
     * queue it was posted to.
     */
    private Handler handler;

    private Runnable startOnboardingTask = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(ActivitySplash.this, ActivityOnboarding.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (handler != null) {
            handler.removeCallbacks(startOnboardingTask);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (handler == null) {
            handler = new Handler();
        }
        // The delay is in milliseconds. Because onPause removed the earlier post, re-posting on
        // each resume leaves at most one task pending.
        handler.postDelayed(startOnboardingTask, 2000L);
    }
}
