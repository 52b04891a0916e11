/*
 * Dispatches one argument by kind. Kind 0 binds a legacy divider to a View. Any other kind hands a
 * Throwable to the download work manager's error handler and returns its result.
 */
package com.evtetec.commerce.prism.components;

import android.view.View;

import com.jalnovo.sdk.internal.media.offline.DefaultDownloadWorkManagerHelper;

import kotlin.jvm.functions.Function1;

public final class DownloadErrorFunction implements Function1 {
    public final int kind;

    public DownloadErrorFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // No target is stored, so the argument alone must match the branch type, or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CommerceComponentCatalogKt.bindLegacyDivider((View) obj);
            default:
                return DefaultDownloadWorkManagerHelper.handleDownloadError((Throwable) obj);
        }
    }
}
