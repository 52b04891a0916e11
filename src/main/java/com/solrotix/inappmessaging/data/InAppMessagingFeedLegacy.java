/*
 * Holds the legacy feed shape as a flat array of notifications, each with its text, two button
 * labels, one link and integer frequency and type.
 */
package com.solrotix.inappmessaging.data;

public class InAppMessagingFeedLegacy {
    public Notifications[] notifications;

    public static class Notifications {
        public String tag;
        public String title;
        public String content;
        public String cancelButtonText;
        public String linkButtonText;
        public String link;
        public int frequency;
        public int type;
    }
}
