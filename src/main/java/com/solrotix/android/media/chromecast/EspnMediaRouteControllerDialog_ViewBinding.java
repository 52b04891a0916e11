/*
 * Fills the controller dialog's annotated view fields, which ButterKnife.bind(this) does through
 * this class, and clears them on unbind. The one-argument constructor searches the dialog window's
 * decor view.
 */
package com.solrotix.android.media.chromecast;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.android.media.R;

public class EspnMediaRouteControllerDialog_ViewBinding implements Unbinder {
    private EspnMediaRouteControllerDialog target;

    @UiThread
    public EspnMediaRouteControllerDialog_ViewBinding(EspnMediaRouteControllerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EspnMediaRouteControllerDialog_ViewBinding(EspnMediaRouteControllerDialog target, View source) {
        this.target = target;

        target.volumeControl = source.findViewById(R.id.mr_volume_control);
        // Optional lookups leave a field null when the layout lacks the id, which matches the
        // fields' Nullable marks.
        target.mArtView = Utils.findOptionalViewAsType(source, R.id.mr_art, "field 'mArtView'", ImageView.class);
        target.titleView = Utils.findOptionalViewAsType(source, R.id.mr_control_title, "field 'titleView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EspnMediaRouteControllerDialog target = this.target;
        // Calling unbind twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.volumeControl = null;
        target.mArtView = null;
        target.titleView = null;
    }
}
