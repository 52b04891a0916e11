/*
 * RxJava Action that puts a loaded bitmap into the notification's icon view and then makes that
 * view visible.
 */
package com.solrotix.fantasygames.notifications.builder

import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import com.solrotix.fantasy.lm.football.R
import io.reactivex.functions.Action

class ApplyIconBitmapAction(
    private val builder: RichNotificationBuilder,
    private val remoteViews: RemoteViews,
    private val bitmap: Bitmap?
) : Action {
    override fun run() {
        // The bitmap must be non-null here, since a null throws NullPointerException before the
        // view changes.
        remoteViews.setImageViewBitmap(R.id.notification_icon, bitmap!!)
        remoteViews.setViewVisibility(R.id.notification_icon, View.VISIBLE)
    }

}
