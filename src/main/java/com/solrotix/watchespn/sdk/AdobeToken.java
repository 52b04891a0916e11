package com.solrotix.watchespn.sdk;

import com.squareup.moshi.Json;

/**
 * Plain field holder filled by Moshi. Only accessToken is renamed, mapped from the JSON key
 * access_token; the other fields use their own names as keys. Every value is kept as a String or
 * String array, including expires_in and refresh_count.
 */
public class AdobeToken {
   public String api_product_list;
   public String[] api_product_list_json;
   public String application_name;
   @Json(
      name = "access_token"
   )
   public String accessToken;
   public String client_id;
   public String expires_in;
   public String issued_at;
   public String organization_name;
   public String refresh_count;
   public String refresh_token_expires_in;
   public String scope;
   public String status;
   public String token_type;
}
