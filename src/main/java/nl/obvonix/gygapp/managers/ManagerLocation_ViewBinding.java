/*
 * Binds the address, distance and duration texts, their two row containers, the map image and the
 * Uber container of include_location to a ManagerLocation. Only the map image gets a click
 * listener, which forwards to onMapImageClicked. Every id is required, and a missing one fails
 * with an exception.
 */
package nl.obvonix.gygapp.managers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ManagerLocation_ViewBinding implements Unbinder {

    private View imageMapView;

    public ManagerLocation_ViewBinding(final ManagerLocation target, View source) {
        target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
        target.mTextDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mTextDistance'", TextView.class);
        target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mTextDuration'", TextView.class);
        target.mContainerDistance = Utils.findRequiredViewAsType(source, R.id.container_distance, "field 'mContainerDistance'", LinearLayout.class);
        target.mContainerDuration = Utils.findRequiredViewAsType(source, R.id.container_duration, "field 'mContainerDuration'", LinearLayout.class);
        // The map view is looked up once and used both for the field and for the listener.
        View view = Utils.findRequiredView(source, R.id.image_map, "field 'mImageMap' and method 'onMapImageClicked'");
        //noinspection ConstantConditions
        target.mImageMap = Utils.castView(view, R.id.image_map, "field 'mImageMap'", ImageView.class);
        imageMapView = view;
        // Debounced so that quick repeated taps do not each notify the host.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onMapImageClicked();
            }

        });
        // setVenue hands this container to ManagerUber.
        target.mContainerUber = Utils.findRequiredViewAsType(source, R.id.container_uber, "field 'mContainerUber'", FrameLayout.class);
    }

    /**
     * Releases nothing; the fields and the listener remain.
     */
    @Override
    public void unbind() {
        /* no-op */
    }
}
