package nl.obvonix.gygapp.dialogs;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import nl.obvonix.gygapp.R;

/**
 * Holds the web view and progress bar, filled in by DialogWebView_ViewBinding.
 */
public class DialogWebView {
        @BindView(R.id.webView) WebView mWebView;
        @BindView(R.id.progressBar) ProgressBar mProgressBar;
}
