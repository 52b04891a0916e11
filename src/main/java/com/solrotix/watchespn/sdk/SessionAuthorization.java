/*
 * Immutable pair of a URL and a cookie.
 */
package com.solrotix.watchespn.sdk;

public class SessionAuthorization {
  private final String url;
  private final String cookie;

  public SessionAuthorization(String url, String cookie) {
    this.url = url;
    this.cookie = cookie;
  }

  public String cookie() {
    return cookie;
  }

  /**
   * Prints both fields verbatim inside quotes, so a null field appears as 'null'.
   */
  @Override
  public String toString() {
    return "SessionAuthorization{" +
        "url='" + url + '\'' +
        ", cookie='" + cookie + '\'' +
        '}';
  }

  public String url() {
    return url;
  }
}
