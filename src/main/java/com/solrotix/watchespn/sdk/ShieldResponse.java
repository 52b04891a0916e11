/*
 * Parsed stream reply whose predicates compare the message field case-insensitively against four
 * fixed codes. Each predicate returns false when message is null.
 */
package com.solrotix.watchespn.sdk;

public class ShieldResponse {
  private static final String MESSAGE_EXPIRED_TOKEN = "EXPIRED_TOKEN";
  private static final String MESSAGE_INVALID_TOKEN = "INVALID_TOKEN";
  private static final String MESSAGE_NOT_ENTITLED = "NOT_ENTITLED";
  private static final String MESSAGE_GEO_NOT_ALLOWED = "GEOLOCATION_NOT_ALLOWED";

  public ShieldResponse() {
  }

  /**
   * None of the predicates reads status, error or exception; message alone decides them.
   */
  int status;
  String error;
  String exception;
  String message;
  String stream;
  StreamInfo streamInfo;

  /**
   * A blackout is recognized only by the geolocation code.
   */
  public boolean isBlackedOut() {
    return message != null && message.equalsIgnoreCase(MESSAGE_GEO_NOT_ALLOWED);
  }

  public boolean notEntitled() {
    return message != null && message.equalsIgnoreCase(MESSAGE_NOT_ENTITLED);
  }

  public boolean tokenExpired() {
    return message != null && message.equalsIgnoreCase(MESSAGE_EXPIRED_TOKEN);
  }

  public boolean tokenInvalid() {
    return message != null && message.equalsIgnoreCase(MESSAGE_INVALID_TOKEN);
  }

  public static class StreamInfo {
    StreamType streamType;
    String licenseAcquisitionUrl;
  }
}
