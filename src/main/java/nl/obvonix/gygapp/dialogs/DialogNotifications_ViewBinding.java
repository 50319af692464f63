package nl.obvonix.gygapp.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

/**
 * Binds DialogNotifications' background image and message text to their views in the inflated
 * layout, and routes the cancel and accept buttons to its two handlers. unbind clears both fields
 * and both click listeners, and can run only once.
 */
public class DialogNotifications_ViewBinding implements Unbinder {
  private DialogNotifications target;

  private View cancelView;

  private View acceptView;

  public DialogNotifications_ViewBinding(final DialogNotifications target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view has another type, with the field or
    // method name in the message.
    target.mImageBackground = Utils.findRequiredViewAsType(source, R.id.image_notifications_background, "field 'mImageBackground'", ImageView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.text_notifications_message, "field 'mTextMessage'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.button_notifications_cancel, "method 'onCancelButtonClicked'");
    this.cancelView = view;
    // Debounced, so a quick double tap does not call the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onCancelButtonClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.button_notifications_accept, "method 'onAcceptButtonClicked'");
    this.acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onAcceptButtonClicked();
          }
        });
  }

  @Override
  public void unbind() {
    DialogNotifications target = this.target;
    // target also records whether the bindings are live: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBackground = null;
    target.mTextMessage = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
