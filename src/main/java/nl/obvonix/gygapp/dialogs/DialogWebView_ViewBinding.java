/*
 * Looks up the web dialog's WebView and progress bar by ID and assigns them to its fields,
 * throwing if either is missing or has the wrong type.
 */
package nl.obvonix.gygapp.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class DialogWebView_ViewBinding implements Unbinder {
  public DialogWebView_ViewBinding(DialogWebView target, View source) {
    target.mWebView = Utils.findRequiredViewAsType(source, nl.obvonix.gygapp.R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  /**
   * Does nothing, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {}
}
