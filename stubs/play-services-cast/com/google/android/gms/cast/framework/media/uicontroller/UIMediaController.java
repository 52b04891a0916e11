// Stand-in for com.google.android.gms.cast.framework.media.uicontroller.UIMediaController (Google Play services Cast
// framework, not served): binds an activity's views to the media of the current Cast session. Without a Cast device
// no session connects, so a bound view stays disabled, as the library leaves it with no session; dispose lets go of
// the activity and the views.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UIMediaController {
    private Activity activity;
    private final List<View> boundViews = new ArrayList<>();

    public UIMediaController(Activity activity) {
        this.activity = activity;
    }

    public void bindImageViewToPlayPauseToggle(ImageView view, Drawable playDrawable, Drawable pauseDrawable,
            Drawable stopDrawable, View loadingIndicator, boolean hideViewWhenLoading) {
        view.setImageDrawable(playDrawable);
        bind(view);
    }

    public void bindSeekBar(SeekBar seekBar) {
        bind(seekBar);
    }

    public void bindTextViewToStreamDuration(TextView view) {
        bind(view);
    }

    public void bindTextViewToStreamPosition(TextView view, boolean updateWhileScrubbing) {
        bind(view);
    }

    private void bind(View view) {
        view.setEnabled(false);
        boundViews.add(view);
    }

    public void dispose() {
        boundViews.clear();
        activity = null;
    }
}
