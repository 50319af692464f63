/*
 * Turns raw app bar offset changes into three states and reports a state only when it differs from
 * the last one seen. The abstract onStateChanged is the only hook a subclass has to supply.
 */
package nl.obvonix.gygapp.api;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A listener that tracks whether the app bar is expanded, collapsed or in between,
 * and reports state changes.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset between the two ends produces no callback.
     */
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means fully expanded. Offsets are zero or negative while scrolling, hence
        // the Math.abs below. For example, with a scroll range of 200, an offset of -200 gives
        // COLLAPSED and -80 gives IDLE.
        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
