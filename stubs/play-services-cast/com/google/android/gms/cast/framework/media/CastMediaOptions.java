// Stand-in for com.google.android.gms.cast.framework.media.CastMediaOptions (Google Play services Cast framework, not
// served): the media receiver, expanded controller, image picker and notification options of a cast session.
package com.google.android.gms.cast.framework.media;

/**
 * The library builds these options with CastMediaOptions.Builder; this stub has no Builder and
 * takes every value in its constructor, the image picker as a plain Object.
 */
public class CastMediaOptions {
    private final String mediaIntentReceiverClassName;
    private final String expandedControllerActivityClassName;
    private final Object imagePicker;
    private final NotificationOptions notificationOptions;
    private final boolean disableRemoteControlNotification;
    private final boolean mediaSessionEnabled;

    public CastMediaOptions(String mediaIntentReceiverClassName, String expandedControllerActivityClassName,
            Object imagePicker, NotificationOptions notificationOptions, boolean disableRemoteControlNotification,
            boolean mediaSessionEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
        this.disableRemoteControlNotification = disableRemoteControlNotification;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }

    public String getMediaIntentReceiverClassName() {
        return mediaIntentReceiverClassName;
    }

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public Object getImagePicker() {
        return imagePicker;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public boolean getDisableRemoteControlNotification() {
        return disableRemoteControlNotification;
    }

    public boolean getMediaSessionEnabled() {
        return mediaSessionEnabled;
    }
}
