/*
 * Reports whether the system-wide caption setting is on, reading it through Android's
 * CaptioningManager.
 */
package com.fentatia.player.captions;

import android.content.Context;
import android.view.accessibility.CaptioningManager;

public class SystemCaptionService {
    private Context context;

    public SystemCaptionService(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        CaptioningManager captioningManager = (CaptioningManager) this.context.getSystemService("captioning");
        // A null service, which getSystemService may return, counts as captions off instead of
        // throwing.
        return captioningManager != null && captioningManager.isEnabled();
    }
}
