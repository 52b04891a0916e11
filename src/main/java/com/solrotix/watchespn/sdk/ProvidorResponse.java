/*
 * JSON model of the affiliate response: a list of rows, each carrying one Providor with logo URLs
 * and stream-limiting settings. The Providor accessors guard against missing nested objects,
 * returning an empty string or false when logos or streamLimiting is absent.
 */
package com.solrotix.watchespn.sdk;

import java.util.ArrayList;
import java.util.List;

public class ProvidorResponse {
  /**
   * Starts as an empty list, so a response that never fills rows reports size zero instead of
   * failing on null.
   */
  List<Row> rows = new ArrayList<>();

  public static class Row {

    Providor data;

    public static class Providor {

      public String adobeId;
      public String name;
      public String analyticsId;
      public String websiteUrl;
      public Logos logos;
      public StreamLimiting streamLimiting;


      /**
       * Every logo accessor returns "" when logos is absent. When logos exists but lacks the named
       * field, it passes through null, so callers may still see null.
       */
      public String logoPositiveColorBackground() {
        return logos != null ? logos.positivebgcolorImage : "";
      }

      public String logoPositiveBlackWhiteBackground() {
        return logos != null ? logos.positivebgbwImage : "";
      }

      public String logoNegativeColorBackground() {
        return logos != null ? logos.negativebgcolorImage : "";
      }

      public String logoNegativeBlackWhiteBackground() {
        return logos != null ? logos.negativebgbwImage : "";
      }

      public String logoUrl() {
        return logos != null ? logos.mobile : "";
      }

      /**
       * True only when streamLimiting exists and its enabled flag is set. streamLimit and the
       * nested timing groups are not consulted here.
       */
      public boolean streamLimitingEnabled() {
        return streamLimiting != null && streamLimiting.streamLimitEnabled;
      }

      public static class StreamLimiting {
        boolean streamLimitEnabled;
        int streamLimit;

        Heartbeat heartbeat;
        public static class Heartbeat {
          int interval;
          int initialDelay;
        }

        StatusCheck statusCheck;
        public static class StatusCheck {
          int interval;
          int initialDelay;
        }

        KickOut kickOut;
        public static class KickOut {
          boolean logout;
          int time;
          int limit;
        }
      }

      public static class Logos {
        String positivebgcolorImage;
        String positivebgbwImage;
        String negativebgcolorImage;
        String negativebgbwImage;
        String mobile;
      }
    }
  }
}
