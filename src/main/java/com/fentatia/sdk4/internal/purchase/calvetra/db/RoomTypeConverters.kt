/*
 * Converts purchase-related values to and from strings for Room columns, sharing one Gson
 * instance. Lists, results and purchase maps become plain JSON and are read back through anonymous
 * TypeToken subclasses that keep their generic types. The nullable list converters pass null
 * straight through. A single purchase is stored with its runtime class name in front of the JSON,
 * so the reader can rebuild the same concrete subtype.
 */
package com.fentatia.sdk4.internal.purchase.calvetra.db

import androidx.room.TypeConverter
import com.calvetra.iap.CalvetraIAPPurchase
import com.calvetra.iap.CalvetraIAPResult
import com.fentatia.sdk4.internal.purchase.toErrorReasonList
import com.fentatia.sdk4.internal.purchase.toJsonString
import com.jalnovo.sdk.purchase.PurchaseActivation
import com.jalnovo.sdk.service.ErrorReason
import com.fentatia.shadow.gson.Gson
import com.google.common.reflect.TypeToken

private const val DATA_DELIMITER = "\n---\n"

internal class RoomTypeConverters {

  val gson = Gson()

  @TypeConverter
  fun fromErrorReasonList(list: List<ErrorReason>?): String? {
    return list?.toJsonString(gson)
  }

  @TypeConverter
  fun fromPurchaseActivationList(list: List<PurchaseActivation>?): String? {
    return list?.let { gson.toJson(it) }
  }

  @TypeConverter
  fun toErrorReasonList(json: String?): List<ErrorReason>? {
    return json?.toErrorReasonList(gson)
  }

  @TypeConverter
  fun toPurchaseActivationList(json: String?): List<PurchaseActivation>? {
    return json?.let { gson.fromJson(it, object : TypeToken<List<PurchaseActivation>>() {}.type) }
  }

  @TypeConverter
  fun fromCalvetraIAPPurchase(purchase: CalvetraIAPPurchase): String {
    // Example: a purchase of class a.B is stored as "a.B", then the delimiter, then its JSON.
    return "${purchase::class.qualifiedName}$DATA_DELIMITER${gson.toJson(purchase)}"
  }

  @TypeConverter
  fun fromCalvetraIAPResult(result: CalvetraIAPResult): String {
    return gson.toJson(result)
  }

  @TypeConverter
  fun fromCalvetraIAPPurchasesMap(result: Map<String, CalvetraIAPPurchase>): String {
    return gson.toJson(result)
  }

  @TypeConverter
  fun toCalvetraIAPPurchase(json: String): CalvetraIAPPurchase {
    val split = json.split(DATA_DELIMITER)
    // Element 0 is the class name to load by reflection and element 1 is the JSON, which is cast
    // back to the base type.
    return gson.fromJson(split[1], Class.forName(split[0])) as CalvetraIAPPurchase
  }

  @TypeConverter
  fun toCalvetraIAPResult(json: String): CalvetraIAPResult {
    return gson.fromJson(json, object : TypeToken<CalvetraIAPResult>() {}.type)
  }

  @TypeConverter
  fun toCalvetraIAPPurchasesMap(json: String): Map<String, CalvetraIAPPurchase> {
    return gson.fromJson(json, object : TypeToken<Map<String, CalvetraIAPPurchase>>() {}.type)
  }
}
