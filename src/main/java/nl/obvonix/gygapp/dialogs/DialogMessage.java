package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import nl.obvonix.gygapp.R;

/**
 * Builds a themed alert with an optional title, a message and a positive button, plus a negative
 * button on request. The four factories store the message, and the title where given, as either a
 * string resource id or text, and onCreateDialog accepts either form for each key. Button texts,
 * listeners and the negative-button flag live in fields set by three setters, which must run
 * before the dialog is created.
 */
public class DialogMessage extends DialogFragment {

    /**
     * Used unchanged when no setter replaces them.
     */
    private int positiveButtonText = R.string.dialog_button_ok;
    private int negativeButtonText = R.string.dialog_button_cancel;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * Together with negativeListener, decides whether the negative button appears at all.
     */
    private boolean showNegativeButton = false;

    public static DialogMessage newInstanceFromRes(int message) {
        Bundle args = new Bundle();
        args.putInt("message", message);

        DialogMessage fragment = new DialogMessage();
        fragment.setArguments(args);
        return fragment;
    }

    public static DialogMessage newInstanceFromResWithTitle(int message, int title) {
        Bundle args = new Bundle();
        args.putInt("message", message);
        args.putInt("title", title);

        DialogMessage fragment = new DialogMessage();
        fragment.setArguments(args);
        return fragment;
    }

    public static DialogMessage newInstanceFromText(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);

        DialogMessage fragment = new DialogMessage();
        fragment.setArguments(args);
        return fragment;
    }

    public static DialogMessage newInstanceFromTextWithTitle(String message, String title) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("title", title);

        DialogMessage fragment = new DialogMessage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);

        // Set title
        if (getArguments().containsKey("title")) {
            // Only the two WithTitle factories store a title. An int argument is resolved as a
            // string resource id, and a String is used as is.
            Object argument = getArguments().get("title");
            String title = argument instanceof String ? (String) argument : getString((int) argument);
            builder.setTitle(title);
        }
        // Set message
        Object argument = getArguments().get("message");
        String message = argument instanceof String ? (String) argument : getString((int) argument);
        builder.setMessage(message);

        // Set button listeners
        builder.setPositiveButton(positiveButtonText, positiveListener);
        // The negative button appears when the flag is set or a listener was given.
        // setNegativeButton(text, null) on its own adds no button, while
        // setPositiveButtonAndShowNegative(..., true, ...) adds one with the default cancel text
        // and no listener.
        if (showNegativeButton || negativeListener != null) {
            builder.setNegativeButton(negativeButtonText, negativeListener);
        }

        return builder.create();
    }

    /**
     * A non-null listener is enough to make the negative button appear.
     */
    public void setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        negativeButtonText = text;
        negativeListener = listener;
    }

    public void setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        positiveButtonText = text;
        positiveListener = listener;
    }

    /**
     * Sets the positive button and whether a negative one appears; the negative text and listener
     * keep the defaults or the values from setNegativeButton.
     */
    public void setPositiveButtonAndShowNegative(int text, boolean showNegativeButton,
                                                 DialogInterface.OnClickListener listener) {
        positiveButtonText = text;
        this.showNegativeButton = showNegativeButton;
        positiveListener = listener;
    }
}
