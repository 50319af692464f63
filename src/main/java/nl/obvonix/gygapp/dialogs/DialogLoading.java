package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import nl.obvonix.gygapp.R;

/**
 * Builds a themed alert whose only content is the dialog_loading layout, with no title or buttons,
 * so closing it is left to the caller.
 */
public class DialogLoading extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(R.layout.dialog_loading);

        return builder.create();
    }
}
