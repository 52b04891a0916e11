package com.solrotix.watchespn.sdk;

/**
 * Supplies the affiliate (TV provider) details that analytics trackers report for a session.
 * productSubscriptions and categoryCodes may be null; the trackers report a missing list then.
 */
public interface SessionAffiliateAnalyticsCallback {
  /**
   * How the session's user is authenticated: through a provider, through the ISP, or not at all.
   */
  enum AuthenticationType {
    AUTHENTICATED,
    ISP,
    UNAUTHENTICATED
  }

  String affiliateId();

  String affiliateAbbreviation();

  String affiliateName();

  AuthenticationType authType();

  default String productSubscriptions() {
    return null;
  }

  default String categoryCodes() {
    return null;
  }
}
