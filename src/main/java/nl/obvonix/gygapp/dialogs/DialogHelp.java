package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityEditProfile;
import nl.obvonix.gygapp.api.EventNavigationListener;

/**
 * Shows a help dialog from a layout with two buttons bound through ButterKnife. One button opens
 * ActivityEditProfile through the host activity, the other hands off to a FacebookListener, and
 * each then closes the dialog.
 */
public class DialogHelp extends DialogFragment {

    private FacebookListener facebookListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_help, null);
        ButterKnife.bind(this, rootView);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setView(rootView);
        return alertBuilder.create();
    }

    /**
     * The host activity must implement EventNavigationListener; it is cast directly, so any other
     * activity throws ClassCastException here.
     */
    @OnClick
    public void onEditProfileButtonClicked() {
        EventNavigationListener eventNavigationListener = (EventNavigationListener) getActivity();
        eventNavigationListener.startIntent(new Intent(getActivity(), ActivityEditProfile.class));
        dismiss();
    }

    public interface FacebookListener {
        void onFacebookClicked();
    }

    public void setFacebookListener(FacebookListener facebookListener) {
        this.facebookListener = facebookListener;
    }

    /**
     * Requires setFacebookListener to have been called before this button is tapped.
     */
    @OnClick
    public void onFacebookButtonClicked() {
        facebookListener.onFacebookClicked();
        dismiss();
    }

}
