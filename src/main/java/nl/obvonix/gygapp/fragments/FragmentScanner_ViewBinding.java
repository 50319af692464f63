/*
 * Wires FragmentScanner's camera container, points overlay and overlay view from its layout, and
 * forwards debounced clicks on the info image to onInfoImageClicked. unbind clears those fields
 * and detaches the listener, and it throws if run twice.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.views.PointsOverlayView;

/**
 * Binds the views and click handlers of FragmentScanner.
 */
public class FragmentScanner_ViewBinding implements Unbinder {
  private FragmentScanner target;
  private View viewInfoImage;

  public FragmentScanner_ViewBinding(final FragmentScanner target, View source) {
    this.target = target;

    View view;
    target.mContainerCamera = Utils.findRequiredViewAsType(source, R.id.containerCamera, "field 'mContainerCamera'", LinearLayout.class);
    target.mPointsOverlayView = Utils.findRequiredViewAsType(source, R.id.pointsOverlayView, "field 'mPointsOverlayView'", PointsOverlayView.class);
    // mOverlay is a plain View field, so no cast is needed and any view type with this id is
    // accepted.
    target.mOverlay = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay'");
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onInfoImageClicked'");
    viewInfoImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentScanner target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContainerCamera = null;
    target.mPointsOverlayView = null;
    target.mOverlay = null;

    // Removing the listener drops its reference to the fragment, which it holds through the final
    // constructor parameter.
    viewInfoImage.setOnClickListener(null);
    viewInfoImage = null;
  }
}
