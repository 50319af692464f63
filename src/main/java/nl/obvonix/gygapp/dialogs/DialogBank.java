/*
 * Shows a confirm dialog where the user types a value, and reports the text with "NL" prepended to
 * an IbanListener. onCreateDialog inflates and binds the layout, then adds a watcher that switches
 * the keyboard type by text length and enables Confirm from 16 characters. onShow then disables
 * Confirm, opens the soft keyboard, prefills the field from the stored user and focuses it. The
 * Confirm button and the keyboard's Done action both end in onClick, which needs the
 * InputMethodManager that onShow stores.
 */
package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.TextWatcherAdapter;
import nl.obvonix.gygapp.models.User;

public class DialogBank extends DialogFragment implements DialogInterface.OnClickListener,
        DialogInterface.OnShowListener, TextView.OnEditorActionListener {

    @BindView(R.id.edit_dialog_input)
    EditText mEditText;

    private IbanListener ibanListener;
    /**
     * Assigned in onShow and used by onClick to hide the keyboard, so onClick only works once the
     * dialog has been shown.
     */
    private InputMethodManager inputMethodManager;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bank, null);
        ButterKnife.bind(this, rootView);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        alertBuilder.setView(rootView);
        alertBuilder.setTitle(R.string.bank_dialog_title);
        alertBuilder.setPositiveButton(R.string.dialog_button_confirm, this);
        mEditText.setOnEditorActionListener(this);
        // Runs after every edit, including the setText in onShow, so a prefilled value of 16 or
        // more characters re-enables Confirm right after onShow disabled it.
        mEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                final int size = mEditText.getText().toString().length();
                // Lengths 2 to 5 get a capitalised text keyboard and every other length a numeric
                // one. Typing the first character keeps digits, the second switches to letters and
                // the sixth switches back to digits. Confirm is enabled only once the length
                // reaches 16.
                if (size >= 2 && size <= 5) {
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                } else {
                    mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                ((AlertDialog) getDialog()).getButton(
                        AlertDialog.BUTTON_POSITIVE).setEnabled(size >= 16);
            }
        });

        // The positive button is only reachable after the dialog is shown, so it is first disabled
        // in onShow rather than here.
        Dialog dialog = alertBuilder.create();
        dialog.setOnShowListener(this);
        return dialog;
    }

    /**
     * Optional; without a listener onClick only hides the keyboard.
     */
    public void setIbanListener(IbanListener ibanListener) {
        this.ibanListener = ibanListener;
    }

    /**
     * Handles both Confirm and the Done action, which calls it with null and 0; dialog and which
     * are not read. Empty input reports nothing; otherwise "NL" is prepended, so "12" is reported
     * as "NL12".
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ibanListener != null) {
            if (mEditText.getText().length() > 0)  {
                ibanListener.onIbanEntered("NL" + mEditText.getText().toString());
            }
        }
        inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Done submits only at 16 or more characters, matching when Confirm is enabled; shorter
        // input returns false and leaves the event to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && mEditText.getText().length() >= 16) {
            onClick(null, 0);
            // The dialog has to be closed explicitly here because no button click is involved.
            dismiss();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(
                AlertDialog.BUTTON_POSITIVE).setEnabled(false);

        // SHOW_FORCED opens the keyboard without waiting for the user to tap the field.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        User user = User.getUser();
        if (user != null) {
            String iban = user.getUserInfo().getIban();

            // A missing user or an empty stored value leaves the field blank. A value longer than
            // two characters loses its first two, the reverse of the prefix onClick adds, so
            // "NL12" shows as "12"; a value of exactly two characters is shown unchanged.
            if (!iban.equals("")) {
                if (iban.length() > 2) {
                    iban = iban.substring(2);
                }

                mEditText.setText(iban);
            }
        }

        mEditText.requestFocus();
    }

    public interface IbanListener {
        public void onIbanEntered(String paymentNumber);
    }
}
