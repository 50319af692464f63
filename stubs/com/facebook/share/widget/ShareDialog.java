// Stand-in for com.facebook.share.widget.ShareDialog (Facebook SDK 5.x, not served here): see FacebookDialogBase.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog extends FacebookDialogBase<ShareLinkContent> {

    public ShareDialog(Activity activity) {
    }
}
