/*
 * Authorization operations a session invokes. Each operation returns nothing and delivers its
 * result through its own callback object.
 */
package com.solrotix.watchespn.sdk;

public interface SessionAuthCallback {
  void authorize(Airing airing, String resource, AuthAuthorizeCallback callback);
  void logout(AuthLogoutCallback callback);
  void isInHomeAuthenticated(InHomeAuthCallback callback);
  void userId(AuthUserIdCallback callback);
  void affiliateId(AuthAffiliateIdCallback callback);
  void authenticationTokenTTL(AuthNTokenTTLCallback callback);
  void refreshToken(TokenRefreshCallback callback);
}
