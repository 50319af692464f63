/*
 * Gives all three Animation.AnimationListener callbacks empty bodies, so a subclass overrides only
 * those it needs.
 */
package nl.obvonix.gygapp.api;

import android.view.animation.Animation;

/**
 * No-op Animation.AnimationListener: subclasses override onAnimationEnd only.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
