// Stand-in for a minified name of com.google.android.play:review that the app builds from a context as the
// review service behind its ReviewManager (FantasyApplicationModule.provideReviewManager: g(j(context))). It
// holds the context; g hands on to the served ReviewManagerFactory for it.
package com.google.android.play.core.review;

import android.content.Context;

public final class j {
    final Context context;

    public j(Context context) {
        this.context = context;
    }
}
