package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import nl.obvonix.gygapp.R;

/**
 * Shows a titled alert with the message passed to newInstance and a single OK button that only
 * closes it. The message is kept in the arguments under arg_message, so it is still there when the
 * fragment is recreated.
 */
public class DialogFee extends DialogFragment {

    public static DialogFee newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("arg_message", message);

        DialogFee fragment = new DialogFee();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = getArguments().getString("arg_message");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.fee_dialog_title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_button_ok, null);

        return builder.create();
    }
}
