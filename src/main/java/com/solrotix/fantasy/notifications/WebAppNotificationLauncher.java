/*
 * Callback that, given a WebApp, starts MainActivity with the push notification's deep link and
 * the web app's id as extras.
 */
package com.solrotix.fantasy.notifications;

import android.content.Context;
import android.content.Intent;

import com.evtetec.webapp.service.api.config.model.WebApp;
import com.solrotix.fantasy.activity.main.MainActivity;
import com.solrotix.fantasygames.notifications.model.PushNotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebAppNotificationLauncher implements Function1 {
    public final PushNotificationHandler launcher;
    public final PushNotification pushNotification;

    public WebAppNotificationLauncher(PushNotificationHandler pushNotificationHandler, PushNotification pushNotification) {
        this.launcher = pushNotificationHandler;
        this.pushNotification = pushNotification;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a WebApp, or the cast throws ClassCastException.
        String id = ((WebApp) obj).getId();
        Context context = this.launcher.context;
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(872415232);
        intent.putExtra("conditionalDisplayNotificationDeepLink", this.pushNotification.getDeepLink());
        intent.putExtra("webAppId", id);
        // The activity is started from the handler's context; the new-task flag set above lets
        // this work from a context that is not an activity.
        context.startActivity(intent);
        // Kotlin Function1 needs a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
