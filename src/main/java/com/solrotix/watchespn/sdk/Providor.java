/*
 * Holds provider data in private fields and exposes it through getters. The logo getters walk the
 * nested image holders and return an empty string when any step is null. Stream limiting counts as
 * enabled whenever its settings object is present.
 */
package com.solrotix.watchespn.sdk;

class Providor {

    private String name;
    private Analytics analytics;
    private Images images;
    private Links links;
    private ProvidorStreamLimiting streamLimiting;

    public String logoUrl() {
        if (images != null && images.mobile != null && images.mobile.href != null) {
            return images.mobile.href;
        }
        return "";
    }

    public String logoPositiveBackground() {
        if (images != null && images.colorWithPositiveBackground != null && images.colorWithPositiveBackground.href != null) {
            return images.colorWithPositiveBackground.href;
        }
        return "";
    }

    public String logoNegativeBackground() {
        if (images != null && images.colorWithNegativeBackground != null && images.colorWithNegativeBackground.href != null) {
            return images.colorWithNegativeBackground.href;
        }
        return "";
    }

    public String logoClickUrl() {
        return links.web.href;
    }

    public String trackingId() {
        return analytics.id;
    }

    public String name() {
        return name;
    }

    /**
     * Only the presence of the object decides this; no field inside it is checked, so settings
     * with a streamLimit of 0 still count as enabled.
     */
    public boolean streamLimitingEnabled() {
        return streamLimiting != null;
    }

    public ProvidorStreamLimiting streamLimiting() {
        return streamLimiting;
    }

    /**
     * Returns the same field as name().
     */
    public String getName() {
        return name;
    }

    /**
     * Each image variant has its own holder with one href field, which is read by the matching
     * logo getter.
     */
    private static class Images {
        Mobile mobile;
        ColorWithPositiveBackground colorWithPositiveBackground;
        ColorWithNegativeBackground colorWithNegativeBackground;

        private static class Mobile {
            String href;
        }

        private static class ColorWithPositiveBackground {
            String href;
        }

        private static class ColorWithNegativeBackground {
            String href;
        }
    }

    private static class Links {
        Web web;

        private static class Web {
            String href;
        }
    }

    private static class Analytics {
        String id;
    }

    /**
     * Plain public holder returned by streamLimiting(); it is null whenever
     * streamLimitingEnabled() returns false.
     */
    public static class ProvidorStreamLimiting {
        public int streamLimit;
        public Heartbeat heartbeat;
        public StatusCheck statusCheck;
        public KickOut kickOut;

        public static class Heartbeat {
            public int initialDelay;
            public int interval;
        }

        public static class StatusCheck {
            public int initialDelay;
            public int interval;
        }

        public static class KickOut {
            public int limit;
            public int time;
            public boolean logout;
        }
    }

}
