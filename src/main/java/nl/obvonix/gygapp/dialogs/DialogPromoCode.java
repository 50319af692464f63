/*
 * Builds an alert dialog with one text field, configured from two fragment arguments: a flag that
 * switches every label and the fee row between voucher and promo mode, and an optional code used
 * to prefill the field. When the dialog is shown, onShow grabs the input method manager and forces
 * the keyboard up. Both the positive button and the keyboard's Done action run onClick, which
 * hides the keyboard and passes any non-empty text to the listener. The listener has to be set
 * through setPromoCodeListener before the user submits.
 */
package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import nl.obvonix.gygapp.R;

/**
 * A dialog for entering a promo code or a voucher code.
 */
public class DialogPromoCode extends DialogFragment implements DialogInterface.OnClickListener, DialogInterface.OnShowListener, TextView.OnEditorActionListener {
    /**
     * Listener interface for interested receiver(s).
     */
    public interface PromoCodeListener {
        /**
         * @param value the text entered/edited by the user
         */
        void onPromoCodeEntered(String value);
    }

    /**
     * These view fields are filled by ButterKnife.bind in onCreateDialog and are null before that
     * call.
     */
    @BindView(R.id.textDescription) TextView mTextDescription;
    @BindView(R.id.textInputLayout) TextInputLayout mTextInputLayout;
    @BindView(R.id.editText) EditText mEditPromoCode;
    @BindView(R.id.feeContainer) LinearLayout mContainerFee;

    /**
     * Called directly in onClick whenever the text is non-empty, so it must be set before the
     * dialog is used.
     */
    private PromoCodeListener promoCodeListener;

    /**
     * Assigned only in onShow; onClick depends on the dialog having been shown first.
     */
    private InputMethodManager inputMethodManager;

    public static DialogPromoCode newInstance(boolean showCommissionInfo) {

        return newInstanceWithCode(showCommissionInfo, null);
    }

    public static DialogPromoCode newInstanceWithCode(boolean showCommissionInfo, String code) {

        Bundle args = new Bundle();
        args.putBoolean("arg_is_voucher", showCommissionInfo);
        final DialogPromoCode fragment = new DialogPromoCode();
        // A null or empty code is not stored, so for example passing "" leaves no "arg_code" key
        // and the field starts out blank.
        if (code != null && !code.equals("")) {
            args.putString("arg_code", code);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_promo_code, null);
        ButterKnife.bind(this, view);

        // This one flag picks the description, hint, fee row visibility, title and button label
        // all together.
        boolean isVoucher = getArguments().getBoolean("arg_is_voucher");

        mTextDescription.setText(isVoucher ? R.string.voucher_dialog_description : R.string.promo_code_dialog_description);
        mTextInputLayout.setHint(getString(isVoucher ? R.string.voucher_dialog_hint : R.string.promo_code_dialog_hint));
        mContainerFee.setVisibility(isVoucher ? View.VISIBLE : View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setTitle(isVoucher ? R.string.voucher_dialog_title : R.string.promo_code_dialog_title);
        builder.setPositiveButton(isVoucher ? R.string.voucher_dialog_button : R.string.promo_code_dialog_button, this);
        builder.setView(view);

        // The prefilled code gets its cursor placed at the end so the user can keep typing or
        // delete from there.
        if (getArguments().containsKey("arg_code")) {
            mEditPromoCode.setText(getArguments().getString("arg_code"));
            mEditPromoCode.setSelection(mEditPromoCode.getText().length());
        }

        final Dialog alertDialog = builder.create();
        // The show listener brings up the keyboard once the window exists, and the editor listener
        // lets the Done key submit as well.
        alertDialog.setOnShowListener(this);
        mEditPromoCode.setOnEditorActionListener(this);

        return alertDialog;
    }

    public void setPromoCodeListener(PromoCodeListener promoCodeListener) {
        this.promoCodeListener = promoCodeListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        inputMethodManager.hideSoftInputFromWindow(mEditPromoCode.getWindowToken(), 0);
        // Empty input is ignored: the listener is not called and nothing is reported.
        if (mEditPromoCode.getText().length() > 0) {
            promoCodeListener.onPromoCodeEntered(mEditPromoCode.getText().toString());
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Reuses the button path with a null dialog, then dismisses explicitly, because only
            // the positive button closes an AlertDialog by itself.
            onClick(null, 0);
            dismiss();
            handled = true;
        }
        return handled;
    }

    @OnClick(R.id.imageFee)
    public void onInfoImageClicked() {
        // Shown with the child fragment manager, so the info message sits on top of this dialog
        // instead of replacing it.
        DialogMessage.newInstanceFromResWithTitle(R.string.voucher_fee_info_message, R.string.voucher_fee_info_title)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open and focuses the field, so the user can type right away.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        mEditPromoCode.requestFocus();
    }
}
