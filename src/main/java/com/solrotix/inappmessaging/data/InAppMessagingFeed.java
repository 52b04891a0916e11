/*
 * Holds an in-app messaging feed as plain public-field objects with no behavior: an optional
 * rating prompt and a general message, each with its own text and an array of buttons that pair a
 * label with a link and link type.
 */
package com.solrotix.inappmessaging.data;

public class InAppMessagingFeed {
    public Rating rating;
    public Message message;

    public static class Rating {
        public String uid;
        public int promptAfterCount;
        public int snoozeCount;
        public String type;
        public String title;
        public String message;
        public Button[] buttons;
    }

    public static class Message {
        public String uid;
        public String title;
        public String message;
        public Button[] buttons;
    }

    public static class Button {
        public String buttonText;
        public String link;
        public String linkType;
    }
}
