package com.solrotix.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Builds plain-text share intents and opens the system chooser for them, reporting each share to
 * the caller's {@link ShareTrackListener}.
 */
public final class ShareUtils {

    private static final String MIME_TYPE_TEXT = "text/plain";

    private ShareUtils() {
    }

    /**
     * A text share intent with the title as subject and the text as body.
     */
    public static Intent getShareIntent(String title, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(MIME_TYPE_TEXT);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        return shareIntent;
    }

    /**
     * A text share intent with the headline as subject and the headline, link and signature as
     * body; null without a context.
     */
    public static Intent getShareIntent(Context context, String headline, String link, String signature) {
        if (context == null) {
            return null;
        }
        return getShareIntent(headline, getShareText(context, headline, link, signature));
    }

    /**
     * The share body: the name, the link and the signature, each non-empty one on its own
     * paragraph.
     */
    public static String getShareText(Context context, String name, String link, String signature) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{name, link, signature}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    /**
     * Opens the system chooser for the share's intent under the given title, then reports the
     * share, with its content type as the tracking page, to the listener when there is one.
     * Nothing happens without a context or an intent.
     */
    public static void createChooser(Context context, ShareData shareData, String title,
                                     ShareTrackListener shareTrackListener) {
        if (context == null || shareData == null || shareData.getShareIntent() == null) {
            return;
        }
        Intent chooser = Intent.createChooser(shareData.getShareIntent(), title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        if (shareTrackListener != null) {
            shareTrackListener.trackShareAnalytics(shareData, shareData.getContentType());
        }
    }
}
