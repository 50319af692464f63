/*
 * Connects an ActivityMain instance to the views of a layout rooted at source, and later releases
 * them. The constructor finds each view by resource id and stores it in the activity's fields. It
 * also attaches debounced click listeners that forward taps on the play bar button and the
 * image_soundcloud view to the activity's handler methods. unbind may run only once after
 * construction; it clears the same fields and detaches both listeners so the views no longer hold
 * a path back to the activity.
 */
package nl.obvonix.gygapp.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import nl.obvonix.gygapp.R;

public class ActivityMain_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call sees null and throws instead of clearing
     * twice.
     */
    private ActivityMain target;

    /**
     * Kept so unbind can remove the click listener from the play bar button; the activity's own
     * field holds the same view cast to FrameLayout.
     */
    private View playBarButtonView;

    /**
     * Held only so unbind can detach its listener, because the activity has no field for this
     * view.
     */
    private View soundcloudImageView;

    public ActivityMain_ViewBinding(ActivityMain target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted description names the field in the error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mContainerSpinner = Utils.findRequiredViewAsType(source, R.id.container_spinner, "field 'mContainerSpinner'", RelativeLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mPlaybar = Utils.findRequiredViewAsType(source, R.id.playbar, "field 'mPlaybar'", LinearLayout.class);
        // One lookup serves both the field and the click handler, so the view is found once, then
        // cast and given a listener.
        view = Utils.findRequiredView(source, R.id.playbar_button, "field 'mPlayBarButton' and method 'onPlayBarButtonClicked'");
        target.mPlayBarButton = Utils.castView(view, R.id.playbar_button, "field 'mPlayBarButton'", FrameLayout.class);
        playBarButtonView = view;
        // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid
        // double tap does not run onPlayBarButtonClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayBarButtonClicked();
            }
        });
        target.mPlayBarCheckbox = Utils.findRequiredViewAsType(source, R.id.playbar_checkbox, "field 'mPlayBarCheckbox'", CheckBox.class);
        target.mPlayBarProgress = Utils.findRequiredViewAsType(source, R.id.playbar_progress, "field 'mPlayBarProgress'", ProgressBar.class);
        target.mPlayBarTitle = Utils.findRequiredViewAsType(source, R.id.playbar_title, "field 'mPlayBarTitle'", TextView.class);
        target.mPlayBarSubtitle = Utils.findRequiredViewAsType(source, R.id.playbar_subtitle, "field 'mPlayBarSubtitle'", TextView.class);
        // Bound only for its click, so this view is never stored on the activity.
        view = Utils.findRequiredView(source, R.id.image_soundcloud, "method 'onSoundcloudImageClicked'");
        soundcloudImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSoundcloudImageClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityMain target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mContainerSpinner = null;
        target.mDrawerLayout = null;
        target.mNavigationView = null;
        target.mPlaybar = null;
        target.mPlayBarButton = null;
        target.mPlayBarCheckbox = null;
        target.mPlayBarProgress = null;
        target.mPlayBarTitle = null;
        target.mPlayBarSubtitle = null;

        // The anonymous listeners capture target, so leaving them attached would keep the activity
        // reachable from these views after unbinding.
        playBarButtonView.setOnClickListener(null);
        playBarButtonView = null;
        soundcloudImageView.setOnClickListener(null);
        soundcloudImageView = null;
    }
}
