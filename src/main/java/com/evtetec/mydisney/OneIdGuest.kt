/*
 * Guest profile with non-null text fields plus OneIdMarketing entries.
 */
package com.evtetec.mydisney

data class OneIdGuest(val displayName : String, val email : String,
                      val region : String, val marketingItems : List<OneIdMarketing>)
