package com.google.android.gms.ads.nonagon.util.logging.csi;

import android.net.Uri;

import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.du;

import java.util.Map;

/**
 * Builds CSI request urls from a base url and query parameters.
 */
public final class c {

    public final String a; 

    /**
     * Constructor reads the base url for payloads from the flag, falling back to the default.
     */
    public c() {
      final bu csiServerExperiment = (bu) du.a.get();

      String csiBaseUrl;
      if (csiServerExperiment == null) {
        if (du.a() != null) {
          du.a().zza();
        }
        csiBaseUrl = "https://csi.gstatic.com/csi";
      } else {
        // The flag value overrides the default base url; the same default is used when no
        // experiment source is registered.
        csiBaseUrl = csiServerExperiment.a("gads:sdk_csi_server", "https://csi.gstatic.com/csi");
      }
      this.a = csiBaseUrl;
    }

    public final String a(Map<String, String> parameters) {
    	// Each entry is appended as an encoded query parameter in the map's iteration order; an
    	// empty map yields the base url unchanged.
    	Uri.Builder b = Uri.parse(this.a).buildUpon();
          for (Map.Entry<String, String> param : parameters.entrySet()) { 
            b.appendQueryParameter(param.getKey(), param.getValue());

          }
        return b.build().toString();
      }
  }
