package nl.obvonix.gygapp.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intercom.android.R;

public class DialogWebView_ViewBinding implements Unbinder {
  public DialogWebView_ViewBinding(DialogWebView target, View source) {
    target.mWebView = Utils.e(source, nl.obvonix.gygapp.R.id.webView, "field 'mWebView'", WebView.class);
    // The unqualified R is the imported io.intercom.android.R, so this id comes from that class,
    // unlike webView's.
    target.mProgressBar = Utils.e(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {}
}
