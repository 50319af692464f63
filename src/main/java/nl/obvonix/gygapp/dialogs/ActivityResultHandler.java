package nl.obvonix.gygapp.dialogs;

import android.content.Intent;

public class ActivityResultHandler {
    /**
     * Must be overridden to handle result data.
     *
     * @param requestCode the code to be handled
     * @param data        optional result data
     */
    public void handleResult(int requestCode, Intent data) {
        // The base version always throws NullPointerException, so overrides must not call super.
        throw null;
    }
}
