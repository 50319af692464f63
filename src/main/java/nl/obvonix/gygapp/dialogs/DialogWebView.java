/*
 * Shows the page given by the URL argument in a WebView inside an alert dialog, with JavaScript
 * enabled and a progress bar that disappears when loading finishes. Its only button is Cancel,
 * wired to the listener passed to setButtonListener.
 */
package nl.obvonix.gygapp.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.obvonix.gygapp.R;

public class DialogWebView extends DialogFragment {
        @BindView(R.id.webView) WebView mWebView;
        @BindView(R.id.progressBar) ProgressBar mProgressBar;

    /**
     * Read once, when onCreateDialog builds the button, so it has to be set before the dialog is
     * created; setting it later does not change the button.
     */
    private DialogInterface.OnClickListener clickListener;

    public static DialogWebView newInstance(String url) {
        Bundle args = new Bundle();
        // Stored in the arguments so that the URL is still there if the fragment is recreated.
        args.putString("arg_url", url);

        DialogWebView fragment = new DialogWebView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_web_view, null);
        ButterKnife.bind(this, rootView);

        // The page opens inside the dialog; the progress bar hides once it has loaded.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished load, but hiding an already hidden bar does nothing, so
                // later navigations are harmless.
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(getArguments().getString("arg_url"));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(rootView);
        // If no listener was set, this receives null, and the button still just closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, clickListener);
        return builder.create();
    }

    public void setButtonListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
