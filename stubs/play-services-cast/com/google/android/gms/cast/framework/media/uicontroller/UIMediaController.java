// Stand-in for com.google.android.gms.cast.framework.media.uicontroller.UIMediaController (Google Play services Cast
// framework, not served): binds an activity's views to the media of the current Cast session. Without a Cast device
// no session connects, so no view is ever bound; dispose lets go of the activity.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;

public class UIMediaController {
    private Activity activity;

    public UIMediaController(Activity activity) {
        this.activity = activity;
    }

    public void dispose() {
        activity = null;
    }
}
