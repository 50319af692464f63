package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import nl.obvonix.gygapp.R;

/**
 * Shows a message with Cancel and OK buttons, and only OK reports back through the listener given
 * to setButtonListener.
 */
public class DialogFacebook extends DialogFragment {

    private DialogInterface.OnClickListener clickListener;

    public static DialogFacebook newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);

        DialogFacebook fragment = new DialogFacebook();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message argument may be a String or a string resource id stored as an int; any value
        // that is not a String is unboxed and resolved with getString.
        Object argument = getArguments().get("message");
        String message = argument instanceof String ? (String) argument : getString((int) argument);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        // With a null listener, Cancel still closes the dialog, because AlertDialog buttons
        // dismiss when clicked.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(R.string.dialog_button_ok, clickListener);

        return builder.create();
    }

    public void setButtonListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
