package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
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

/**
 * Shows a confirm dialog for a phone number and reports the entered text, with "316" prepended, to
 * a PhoneListener. onCreateDialog inflates and binds the layout, then adds a watcher that enables
 * Confirm from 8 characters. onShow disables Confirm, opens the soft keyboard, prefills the field
 * with the last 8 characters of the stored phone and focuses it. Confirm and the keyboard's Done
 * action both end in onClick, which needs the InputMethodManager that onShow stores.
 */
public class DialogPhone extends DialogFragment implements DialogInterface.OnClickListener,
        DialogInterface.OnShowListener, TextView.OnEditorActionListener {

    @BindView(R.id.edit_dialog_input)
    EditText mEditText;

    private PhoneListener phoneListener;
    /**
     * Set in onShow; onClick uses it to hide the keyboard, so onClick only works after the dialog
     * has been shown.
     */
    private InputMethodManager inputMethodManager;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_phone, null);
        ButterKnife.bind(this, rootView);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        alertBuilder.setView(rootView);
        alertBuilder.setTitle(R.string.phone_dialog_title);
        alertBuilder.setPositiveButton(R.string.dialog_button_confirm, this);
        final AlertDialog dialog = alertBuilder.create();
        dialog.setOnShowListener(this);
        mEditText.setOnEditorActionListener(this);
        // Reaches the button through the final dialog local rather than getDialog(). The watcher
        // also runs for the setText in onShow, so a prefilled 8-digit number re-enables Confirm
        // right after onShow disabled it.
        mEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                final int size = mEditText.getText().toString().length();
                // Confirm turns on at 8 characters: at 7 it stays off, at 8 it is enabled.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(size >= 8);
            }
        });

        return dialog;
    }

    public void setPhoneListener(PhoneListener phoneListener) {
        this.phoneListener = phoneListener;
    }

    /**
     * dialog and which are not read, so Done can call this with null. Empty input reports nothing;
     * otherwise "316" is prepended, so "12345678" is reported as "31612345678".
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (phoneListener != null) {
            if (mEditText.getText().length() > 0)  {
                phoneListener.onPhoneEntered("316" + mEditText.getText().toString());
            }
        }
        inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Done submits at any length, unlike Confirm. With an empty field onClick reports nothing,
        // but the dialog still closes.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onClick(null, 0);
            dismiss();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(
                AlertDialog.BUTTON_POSITIVE).setEnabled(false);

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        User user = User.getUser();
        if (user != null) {
            String phone = user.getUserInfo().getPhone();

            if (!phone.equals("")) {
                // A longer number includes its prefix, so keep only the last 8 digits
                if (phone.length() > 8) {
                    // For example, a stored "31612345678" (11 characters) becomes "12345678". A
                    // value of 8 characters or fewer is shown as it is.
                    phone = phone.substring(phone.length() - 8);
                }
                mEditText.setText(phone);
            }
        }

        mEditText.requestFocus();
    }

    public interface PhoneListener {
        /**
         * Called from onClick with the "316"-prefixed text.
         */
        public void onPhoneEntered(String paymentNumber);
    }
}
