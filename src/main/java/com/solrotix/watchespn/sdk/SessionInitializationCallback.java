/*
 * Package-private result hook for session start: a parsed response, or a failure with or without
 * an error code.
 */
package com.solrotix.watchespn.sdk;

interface SessionInitializationCallback {
  void onFailure();
  void onFailure(int errorCode);
  void onSessionInitialize(SessionInitiationResponse sessionInitiationResponse);
}
