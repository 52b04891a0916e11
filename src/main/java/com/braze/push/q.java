/*
 * Packs one of two deferred actions into a no-argument Function0, picked by the int selector given
 * to the constructor. Selector 0 passes the stored conversation message to a style factory call
 * and returns its result. Any other value reads the stored SelectorView's host fragment, launches
 * the app's system details settings screen through that fragment's launcher, and returns Unit.
 */
package com.braze.push;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.braze.models.push.BrazeNotificationPayload;
import com.solrotix.image.selector.ImageSelectorFragment;
import com.solrotix.image.selector.view.SelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class q implements Function0 {
    public final int a;
    public final Object b;

    public q(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ((BrazeNotificationStyleFactory.Companion) null).r((BrazeNotificationPayload.ConversationMessage) this.b);
            default:
                // Opens the system settings page of this app
                ImageSelectorFragment imageSelectorFragment = ((SelectorView) this.b).host;
                ActivityResultLauncher<Intent> launcher = imageSelectorFragment.cropLauncher;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI names this app, so the details screen opens for it rather than a
                // generic list; requireContext throws if the fragment is not attached.
                intent.setData(Uri.fromParts("package", imageSelectorFragment.requireContext().getPackageName(), null));
                launcher.launch(intent);
                return Unit.INSTANCE;
        }
    }
}
