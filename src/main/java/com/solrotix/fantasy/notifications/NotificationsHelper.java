/*
 * Empty final class that declares no members or behavior.
 */
package com.solrotix.fantasy.notifications;

public final class NotificationsHelper {
}
