// Stand-in for com.facebook.internal.FacebookDialogBase (Facebook SDK 5.x, not served here): there is no Facebook
// app or web dialog to show the content in, so each dialog records what it was shown.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FacebookDialogBase<CONTENT> {

    private static final List<Object> shown = Collections.synchronizedList(new ArrayList<>());

    public void show(CONTENT content) {
        shown.add(content);
    }

    /** The content shown by all dialogs so far, oldest first. */
    public static List<Object> getShownContent() {
        return new ArrayList<>(shown);
    }
}
