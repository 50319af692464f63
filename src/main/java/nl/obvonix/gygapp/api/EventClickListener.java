/*
 * Callback for a tapped event that also passes its image and title views.
 */
package nl.obvonix.gygapp.api;

import android.view.View;
import android.widget.ImageView;

import nl.obvonix.gygapp.models.Event;

public interface EventClickListener {
    void onEventClicked(Event event, ImageView imageView, View titleText);
}
