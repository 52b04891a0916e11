/*
 * Reads two parcelable values out of an argument Bundle, each by a fixed key and expected class,
 * and returns them untyped as Object.
 */
package com.evtetec.espnbetsheet.injection;

import android.os.Bundle;

import com.evtetec.espnbetsheet.model.EspnBetSheet;
import com.evtetec.webapp.service.api.config.model.WebApp;

public final class BundleArguments {
   /**
    * Uses the class-checked getParcelable overload, which exists from API 33; a missing key or a
    * mismatched class gives null.
    */
   public static Object getEspnBetSheet(Bundle bundle) {
      return bundle.getParcelable("ARGUMENT_ESPN_BET", EspnBetSheet.class);
   }

   public static Object getWebAppArgument(Bundle bundle) {
      return bundle.getParcelable("com.evtetec.webapp.core.WebAppFragment.ARGUMENT_WEB_APP", WebApp.class);
   }
}
