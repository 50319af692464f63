package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.util.BitmapBlur;

/**
 * Shows a full-screen dialog with a message over a background image, plus Accept and Cancel
 * buttons, without using a DialogFragment. The constructor inflates and binds the layout, builds
 * the dialog, fills in the image and text and shows the dialog at once, so creating an instance is
 * what displays it. Accept closes the dialog and then calls the listener; Cancel only closes it.
 */
public class DialogNotifications {

    @BindView(R.id.image_notifications_background)
    ImageView mImageBackground;
    @BindView(R.id.text_notifications_message)
    TextView mTextMessage;

    private Dialog dialog;
    /**
     * Called by onAcceptButtonClicked with which set to 0, so it must not be null if Accept can be
     * tapped.
     */
    private DialogInterface.OnClickListener onAcceptListener;

    public DialogNotifications(Context context, String message,
                               DialogInterface.OnClickListener onAcceptListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notifications, null);
        // Must come before the image and text are set, because this call is what assigns
        // mImageBackground and mTextMessage.
        ButterKnife.bind(this, view);

        this.onAcceptListener = onAcceptListener;

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        alertBuilder.setView(view);
        this.dialog = alertBuilder.create();

        // The decoded drawable is passed through BitmapBlur.blurBitmap, and the ImageView shows
        // the returned bitmap.
        Bitmap backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_notifications_dialog);
        mImageBackground.setImageBitmap(BitmapBlur.blurBitmap(context, backgroundBitmap));

        mTextMessage.setText(message);

        dialog.show();
    }

    @OnClick
    public void onAcceptButtonClicked() {
        // Dismisses first and then reports, so the listener receives a dialog that is already
        // closed.
        dialog.dismiss();
        onAcceptListener.onClick(dialog, 0);
    }

    @OnClick
    public void onCancelButtonClicked() {
        dialog.dismiss();
    }
}
