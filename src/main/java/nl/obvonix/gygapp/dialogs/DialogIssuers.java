package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.Issuer;

/**
 * Lists issuer names in a selectable dialog and forwards the tapped row to a click listener.
 * Callers fill the list with setIssuers and set the listener before the dialog is created. The
 * which index that the listener receives is the position of that issuer in the list passed to
 * setIssuers.
 */
public class DialogIssuers extends DialogFragment {

    private static final String TAG = DialogIssuers.class.getSimpleName();
    /**
     * Grows with every setIssuers call and is not cleared in this class, so calling setIssuers
     * twice with the same list shows each name twice.
     */
    private List<String> issuerNames = new ArrayList<>();
    private DialogInterface.OnClickListener clickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle(R.string.issuers_dialog_title);
        // Tapping a row calls clickListener with that row's index and closes the dialog.
        alertBuilder.setItems(
                issuerNames.toArray(new CharSequence[issuerNames.size()]),
                clickListener);

        return alertBuilder.create();
    }

    /**
     * Adds this dialog in its own transaction and logs an {@link IllegalStateException}
     * instead of letting it crash the app.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // commit throws IllegalStateException once the manager has saved its state; in that
            // case the dialog is not shown at all.
            ft.commit();
        } catch (IllegalStateException e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    public void setIssuers(List<Issuer> issuers) {
        for (Issuer issuer : issuers) {
            issuerNames.add(issuer.getName());
        }
    }

    public void setOnIssuerSelectedListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
