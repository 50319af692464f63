/*
 * Makes a TextView draw its text in the icon font from the app's assets, so the characters it
 * holds show as icon glyphs. Each of the three constructors lets the superclass set up the view
 * first, then applies the font through setIconFont.
 */
package nl.obvonix.gygapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows its text (icon glyphs) in the app's icon font.
 */
public class MyIcomoonTextView extends TextView {

    /**
     * Static so the asset is read once, by the first view created, and the same Typeface is reused
     * by every later instance.
     */
    private static Typeface iconFont;

    public MyIcomoonTextView(Context context) {
        super(context);
        setIconFont(context);
    }

    public MyIcomoonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconFont(context);
    }

    public MyIcomoonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIconFont(context);
    }

    private void setIconFont(Context context) {
        if (iconFont == null) {
            iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf");
        }
        setTypeface(iconFont);
    }
}
