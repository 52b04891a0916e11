/*
 * Telemetry event recording a received push notification and whether it was treated as rich media.
 */
package com.solrotix.fantasygames.notifications

import com.evtetec.telx.TelxEvent
import com.solrotix.fantasygames.notifications.model.PushNotification

data class NotificationReceivedTelxEvent(val notification: PushNotification, val isRichMediaNotification: Boolean): TelxEvent
