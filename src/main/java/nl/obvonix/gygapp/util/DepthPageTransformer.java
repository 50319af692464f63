package nl.obvonix.gygapp.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Slides the leaving page out as usual, while the entering page fades in and grows from 75%
 * behind it.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            // Off screen
            view.setAlpha(0f);
        } else if (position <= 0) {
            // The left page moves as usual
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            // The right page fades and stays in place, against the pager's own slide
            view.setAlpha(1 - position);
            view.setTranslationX(view.getWidth() * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
