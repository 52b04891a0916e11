/*
 * Holds a parsed session reply, with top-level status, type, code and message, and a nested
 * Session carrying the token, ttl, maintain and program-change urls, playback urls and analytics.
 * The session accessors other than authorizationCookieName expect session to be non-null. Status
 * and type together decide whether the reply counts as an error or a blackout.
 */
package com.solrotix.watchespn.sdk;

import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.util.concurrent.TimeUnit;

public abstract class BaseSessionResponse {
    private static final String STATUS_ERROR = "error";
    private static final String STATUS_SUCCESS = "success";
    private static final String STATUS_BLACKOUT = "blackout";
    /**
     * Thirty seconds in milliseconds (30000), which maintainDelay subtracts from the session ttl.
     */
    private static final long MAINTAIN_PADDING = TimeUnit.MILLISECONDS.convert(30L, TimeUnit.SECONDS);
    public String abbreviation;
    public int code;
    public String message;
    public Session session;
    public String status;
    public String timestamp;
    public String type;

    public BaseSessionResponse() {
        super();
    }

    public boolean adInsertionEnabled() {
        return this.session.adInsertionEnabled;
    }

    public String authorizationCookieName() {
        // A missing session yields an empty name instead of null.
        if (this.session != null) {
            return this.session.authorizationCookieName;
        }
        return "";
    }

    public boolean blackedOut() {
        // Blackout is read from type, not status: status must be non-empty and not "success", and
        // type must equal "blackout".
        return this.sessionError() && TextUtils.equals(this.type, STATUS_BLACKOUT);
    }

    public long maintainDelay() {
        // For example, a ttl of 300000 gives 270000, and a ttl under 30000 gives a negative delay.
        return this.session.ttl - MAINTAIN_PADDING;
    }

    public String maintainUrl() {
        return this.session.maintainUrl;
    }

    public String message() {
        return this.message;
    }

    public String programChangeUrl() {
        return this.session.programChangeUrl;
    }

    public boolean sessionError() {
        // A null or empty status counts as no error; any other value besides "success", such as
        // "error", counts as one.
        return !TextUtils.isEmpty(this.status) && !TextUtils.equals(this.status, STATUS_SUCCESS);
    }

    public String token() {
        return this.session.token;
    }

    public static class Session {
        public String passThroughBeaconURL;
        public boolean adInsertionEnabled;
        public Analytics analytics;
        public String authorizationCookieName;
        public String channel;
        public Event event;
        public String maintainUrl;
        public PlaybackUrls playbackUrls;
        public String programChangeUrl;
        public String token;
        public long ttl;

        public Session() {
            super();
        }

        public static class Event {
            public String airingId;
            public String id;
        }

        public static class Analytics {
            public Conviva conviva;

            public static class Conviva {
                public String resource;
                public String cdn;
            }
        }

        public static class PlaybackUrls {
            public String alternate;
            /**
             * Maps the JSON key "default", a Java keyword, onto defaultUrl.
             */
            @Json(name = "default")
            public String defaultUrl;
        }
    }

}
