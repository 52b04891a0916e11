/*
 * Preauthorization result hook that receives either a list of affiliate strings or a bare error.
 */
package com.solrotix.watchespn.sdk;

import java.util.ArrayList;

public interface PreAuthCallback {
  void onResponse(ArrayList<String> affiliates);

  void onError();
}
