/*
 * Orders JSONObject entries by their "name" field, lowercased with Locale.ROOT and compared with
 * String.compareTo.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class NameComparator : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {

        // Any argument that is not a JSONObject, including null, makes these casts throw.
        val firstObj = o1 as JSONObject
        val secondObj = o2 as JSONObject
        var noName1: String = ""
        var noName2: String = ""

        try {
            noName1 = firstObj.getString("name").lowercase(Locale.ROOT)
            noName2 = secondObj.getString("name").lowercase(Locale.ROOT)
        } catch (e: JSONException) {
            OTLogger.h(
                "TVSdkList",
                "error while sorting VL json object lists," + "err : " + e
            )
        }
        return noName1.compareTo(noName2)
    }
}
