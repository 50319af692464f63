package nl.obvonix.gygapp.api;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * No-op TextWatcher: each change is ignored unless a subclass overrides it.
 */
public class TextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
