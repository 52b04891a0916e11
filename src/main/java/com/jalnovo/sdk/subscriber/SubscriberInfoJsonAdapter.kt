/*
 * Converts between JSON objects and SubscriberInfo values, delegating each field to an adapter
 * that Moshi supplies at construction. fromJson matches keys against precomputed options, skips
 * unknown ones and keeps the values in nullable locals, with the last occurrence winning. After
 * endObject it checks that the four required fields were seen and builds the result. toJson writes
 * all six keys in declaration order.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriberInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriberInfo>() {
    /**
     * The key order fixes the selectName indexes: 0 is subscriberStatus, 1 subscriptionAtRisk, 2
     * overlappingSubscription, 3 doubleBilled, 4 doubleBilledProviders and 5 subscriptions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("subscriberStatus", "subscriptionAtRisk", "overlappingSubscription",
            "doubleBilled", "doubleBilledProviders", "subscriptions")

    private val subscriberStatusAdapter: JsonAdapter<SubscriberStatus> =
        moshi.adapter(SubscriberStatus::class.java, emptySet(),
                "subscriberStatus")

    private val nullableRiskStateAdapter: JsonAdapter<RiskState?> =
        moshi.adapter(RiskState::class.java, emptySet(),
                "subscriptionAtRisk")

    /**
     * This one Boolean adapter is reused for doubleBilled as well, in both reading and writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(),
                "overlappingSubscription")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                String::class.java), emptySet(), "doubleBilledProviders")

    private val listOfSubscriptionAdapter: JsonAdapter<List<Subscription>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                Subscription::class.java), emptySet(), "subscriptions")

    /**
     * A capacity of 36 equals the length of GeneratedJsonAdapter(SubscriberInfo), which is 21 + 14
     * + 1 characters.
     */
    override fun toString(): String =
        buildString(36) {
        append("GeneratedJsonAdapter(").append("SubscriberInfo")
                .append(')') }

    override fun fromJson(reader: JsonReader): SubscriberInfo {
        reader.beginObject()
        var subscriberStatus: SubscriberStatus? = null
        var subscriptionAtRisk: RiskState? = null
        var overlappingSubscription: Boolean? = null
        var doubleBilled: Boolean? = null
        var doubleBilledProviders: List<String>? = null
        var subscriptions: List<Subscription>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Four fields reject an explicit JSON null with unexpectedNull: subscriberStatus,
                // both booleans and subscriptions. subscriptionAtRisk and doubleBilledProviders
                // accept null.
                0 -> subscriberStatus = subscriberStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriberStatus", "subscriberStatus",
                    reader)
                1 -> subscriptionAtRisk = nullableRiskStateAdapter.fromJson(reader)
                2 -> {
                    overlappingSubscription = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overlappingSubscription",
                        "overlappingSubscription", reader)
                }
                3 -> doubleBilled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doubleBilled",
                    "doubleBilled", reader)
                4 -> doubleBilledProviders = nullableListOfStringAdapter.fromJson(reader)
                5 -> subscriptions = listOfSubscriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptions",
                    "subscriptions", reader)
            }
        }
        reader.endObject()
        // Example:
        // {"subscriberStatus":"ACTIVE","overlappingSubscription":false,"doubleBilled":false,"subscriptions":[]}
        // builds a SubscriberInfo with a null risk state, null providers and an empty list. If
        // subscriptions is left out, missingProperty throws instead.
        return SubscriberInfo(subscriberStatus ?: throw Util.missingProperty("subscriberStatus", "subscriberStatus", reader),
            subscriptionAtRisk,
                overlappingSubscription ?: throw Util.missingProperty("overlappingSubscription", "overlappingSubscription", reader),
                doubleBilled ?: throw Util.missingProperty("doubleBilled", "doubleBilled", reader),
            doubleBilledProviders,
            subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader))
    }

    override fun toJson(writer: JsonWriter, `value_`: SubscriberInfo?) {
        // A null SubscriberInfo is refused; writing nulls requires wrapping the adapter with
        // nullSafe.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null values for subscriptionAtRisk or doubleBilledProviders go to their nullable
        // adapters, and the writer's serializeNulls setting decides whether those keys are kept.
        writer.beginObject()
        writer.name("subscriberStatus")
        subscriberStatusAdapter.toJson(writer, `value_`.subscriberStatus)
        writer.name("subscriptionAtRisk")
        nullableRiskStateAdapter.toJson(writer, `value_`.subscriptionAtRisk)
        writer.name("overlappingSubscription")
        booleanAdapter.toJson(writer, `value_`.overlappingSubscription)
        writer.name("doubleBilled")
        booleanAdapter.toJson(writer, `value_`.doubleBilled)
        writer.name("doubleBilledProviders")
        nullableListOfStringAdapter.toJson(writer, `value_`.doubleBilledProviders)
        writer.name("subscriptions")
        listOfSubscriptionAdapter.toJson(writer, `value_`.subscriptions)
        writer.endObject()
    }
}
