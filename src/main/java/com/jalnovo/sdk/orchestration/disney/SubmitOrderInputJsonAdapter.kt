/*
 * Reads and writes SubmitOrderInput as a JSON object through Moshi, using one adapter per property
 * type that is obtained from the Moshi instance at construction. fromJson collects values into
 * local nullable variables while it scans keys in any order, then builds the object, so required
 * properties are checked only after the whole object has been read. paymentMethodId, lineItems and
 * orderCampaigns must be present and non-null. The six nullable properties become null whether
 * their key is missing or explicitly null. toJson writes all nine keys in declaration order.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SubmitOrderInputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubmitOrderInput>() {
    /**
     * The position of each name is the index selectName returns, so it must match the case numbers
     * in fromJson. Reordering this list without renumbering those cases would route values to the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodId",
        "cardSecurityCode", "strongCustomerAuth", "affiliateTracking", "lineItems", "orderCampaigns",
            "metadata", "offerId", "purchaseContext")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "paymentMethodId")

    /**
     * Shared by cardSecurityCode and offerId; the name given is only the property reported if the
     * lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cardSecurityCode")

    private val nullableStrongCustomerAuthInputAdapter: JsonAdapter<StrongCustomerAuthInput?> =
        moshi.adapter(StrongCustomerAuthInput::class.java, emptySet(), "strongCustomerAuth")

    private val nullableAffiliateTrackingInputAdapter: JsonAdapter<AffiliateTrackingInput?> =
        moshi.adapter(AffiliateTrackingInput::class.java, emptySet(), "affiliateTracking")

    /**
     * Built from a parameterized List type so that Moshi decodes each array element as a
     * SubmitOrderLineItemInput.
     */
    private val listOfSubmitOrderLineItemInputAdapter:
            JsonAdapter<List<SubmitOrderLineItemInput>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SubmitOrderLineItemInput::class.java), emptySet(), "lineItems")

    private val listOfOrderCampaignInputAdapter: JsonAdapter<List<OrderCampaignInput>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderCampaignInput::class.java),
            emptySet(), "orderCampaigns")

    private val nullableMetadataInputAdapter: JsonAdapter<MetadataInput?> =
        moshi.adapter(MetadataInput::class.java, emptySet(), "metadata")

    private val nullablePurchaseContextInputAdapter: JsonAdapter<PurchaseContextInput?> =
        moshi.adapter(PurchaseContextInput::class.java, emptySet(), "purchaseContext")

    public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("SubmitOrderInput").append(')') }

    public override fun fromJson(reader: JsonReader): SubmitOrderInput {
        var paymentMethodId: String? = null
        var cardSecurityCode: String? = null
        var strongCustomerAuth: StrongCustomerAuthInput? = null
        var affiliateTracking: AffiliateTrackingInput? = null
        var lineItems: List<SubmitOrderLineItemInput>? = null
        var orderCampaigns: List<OrderCampaignInput>? = null
        var metadata: MetadataInput? = null
        var offerId: String? = null
        var purchaseContext: PurchaseContextInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> paymentMethodId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentMethodId", "paymentMethodId", reader)
                // Nullable properties take JSON null as is, so an explicit null and a missing key
                // both end as null and cannot be told apart afterwards.
                1 -> cardSecurityCode = nullableStringAdapter.fromJson(reader)
                2 -> strongCustomerAuth = nullableStrongCustomerAuthInputAdapter.fromJson(reader)
                3 -> affiliateTracking = nullableAffiliateTrackingInputAdapter.fromJson(reader)
                // An empty array passes and yields an empty list; only an explicit null throws
                // here.
                4 -> lineItems = listOfSubmitOrderLineItemInputAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lineItems", "lineItems", reader)
                5 -> orderCampaigns = listOfOrderCampaignInputAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderCampaigns", "orderCampaigns", reader)
                6 -> metadata = nullableMetadataInputAdapter.fromJson(reader)
                7 -> offerId = nullableStringAdapter.fromJson(reader)
                8 -> purchaseContext = nullablePurchaseContextInputAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing required keys are detected only now. For example, an object holding just
        // lineItems and orderCampaigns reaches this point and then throws for paymentMethodId.
        return SubmitOrderInput(
            paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId",
                "paymentMethodId", reader),
            cardSecurityCode = cardSecurityCode,
            strongCustomerAuth = strongCustomerAuth,
            affiliateTracking = affiliateTracking,
            lineItems = lineItems ?: throw Util.missingProperty("lineItems", "lineItems",
                reader),
            orderCampaigns = orderCampaigns ?: throw Util.missingProperty("orderCampaigns",
                "orderCampaigns", reader),
            metadata = metadata,
            offerId = offerId,
            purchaseContext = purchaseContext,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubmitOrderInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodId")
        stringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("cardSecurityCode")
        // A null value still gets its key written; whether the pair appears in the output depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.cardSecurityCode)
        writer.name("strongCustomerAuth")
        nullableStrongCustomerAuthInputAdapter.toJson(writer, value_.strongCustomerAuth)
        writer.name("affiliateTracking")
        nullableAffiliateTrackingInputAdapter.toJson(writer, value_.affiliateTracking)
        writer.name("lineItems")
        listOfSubmitOrderLineItemInputAdapter.toJson(writer, value_.lineItems)
        writer.name("orderCampaigns")
        listOfOrderCampaignInputAdapter.toJson(writer, value_.orderCampaigns)
        writer.name("metadata")
        nullableMetadataInputAdapter.toJson(writer, value_.metadata)
        writer.name("offerId")
        nullableStringAdapter.toJson(writer, value_.offerId)
        writer.name("purchaseContext")
        nullablePurchaseContextInputAdapter.toJson(writer, value_.purchaseContext)
        writer.endObject()
    }
}
