/*
 * JSON model of the session-start reply, giving the stream id, the start time and the heartbeat
 * link.
 */
package com.solrotix.watchespn.sdk;

import com.squareup.moshi.Json;

class SessionInitiationResponse {

  /**
   * Maps the JSON key "_links" onto this field.
   */
  @Json(name = "_links")
  private Links links;
  private String streamId;
  private long streamStart;
  private boolean policyCompliant;

  public SessionInitiationResponse() {
  }

  /**
   * Dereferences links and then heartbeat without checks, so a reply missing either one throws
   * NullPointerException here.
   */
  public String heartbeatUrl() {
    return links.heartbeat.href;
  }

  public String streamId() {
    return streamId;
  }

  public long streamStart() {
    return streamStart;
  }

  public static class Links {

    private Self self;

    private Links() {
    }

    Heartbeat heartbeat;
    public static class Heartbeat {
      String href;
      private boolean templated;

      private Heartbeat() {
      }
    }

    public static class Self {
      private String href;

      private Self() {
      }
    }

  }
}
