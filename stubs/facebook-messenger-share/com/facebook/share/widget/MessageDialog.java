// Stand-in for com.facebook.share.widget.MessageDialog (the Facebook SDK's Messenger share dialog, which the served
// Facebook SDK 16.0.0 no longer has): hands the shared link to the Messenger app as a plain text share.
package com.facebook.share.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public final class MessageDialog {

    private static final String TAG = "MessageDialog";
    private static final String MESSENGER_PACKAGE = "com.facebook.orca";

    private MessageDialog() {
    }

    /**
     * Opens the Messenger app with the content's link (and its quote before it, when there is one).
     */
    public static void show(Fragment fragment, ShareLinkContent content) {
        Uri link = content.getContentUrl();
        String quote = content.getQuote();
        String text = link == null ? quote : (quote == null ? link.toString() : quote + " " + link);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(MESSENGER_PACKAGE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No Messenger app to share with", e);
        }
    }
}
