/*
 * Converts JSON objects to and from Services values with Moshi, using one delegate adapter per
 * property. Reading matches each key against a fixed name table by index, hands the value to that
 * key's delegate and records in a bitmask which keys appeared. It then builds Services through its
 * full constructor when all 28 keys were seen, or through a cached reflective defaults constructor
 * otherwise. Writing emits all 28 keys in the same order as the name table. The name table, the
 * when indices, the bit values, the all-present constant and the constructor argument order must
 * all stay aligned. The only mutable state is the cached constructor.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope.HttpEnvelopeConfiguration
import com.jalnovo.sdk.internal.eventedge.eventedge.EventEdgeConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per Services property, created once from the Moshi instance passed
 * in, so each fromJson and toJson call reuses them instead of looking them up again.
 */
class ServicesJsonAdapter(moshi: Moshi) : JsonAdapter<Services>() {
    /**
     * The index of each name here is the value selectName returns and the branch fromJson takes;
     * index i also selects mask bit 1 shl i. For example, "dvr" sits at index 23 and clears bit
     * 8388608, which is 2 to the 23rd. Reordering or inserting a name without changing the when
     * branches and bit values to match would send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "adEngine", "commerce", "content",
        "customerService", "drm", "entitlement", "externalActivation", "media", "paywall",
        "purchase", "session", "subscription", "telemetry", "token", "socket", "orchestration",
        "connectionPairing", "ripcut", "flex", "explore", "qrcode", "dictionary", "dvr",
        "eventEdge", "httpEnvelope", "weaponX", "ump")
    
    /**
     * Each adapter is requested with no qualifier annotations and with the JSON name as the field
     * name, which Moshi uses to label the lookup in its error messages. The same instance serves
     * both reading and writing that property.
     */
    private val accountServiceConfigurationAdapter = moshi.adapter<AccountServiceConfiguration>(AccountServiceConfiguration::class.java, emptySet(), "account")
    private val adEngineServiceConfigurationAdapter = moshi.adapter<AdEngineServiceConfiguration>(AdEngineServiceConfiguration::class.java, emptySet(), "adEngine")
    private val commerceServiceConfigurationAdapter = moshi.adapter<CommerceServiceConfiguration>(CommerceServiceConfiguration::class.java, emptySet(), "commerce")
    private val contentServiceConfigurationAdapter = moshi.adapter<ContentServiceConfiguration>(ContentServiceConfiguration::class.java, emptySet(), "content")
    private val customerServiceConfigurationAdapter = moshi.adapter<CustomerServiceConfiguration>(CustomerServiceConfiguration::class.java, emptySet(), "customerService")
    private val drmServiceConfigurationAdapter = moshi.adapter<DrmServiceConfiguration>(DrmServiceConfiguration::class.java, emptySet(), "drm")
    private val entitlementServiceConfigurationAdapter = moshi.adapter<EntitlementServiceConfiguration>(EntitlementServiceConfiguration::class.java, emptySet(), "entitlement")
    private val externalActivationServiceConfigurationAdapter = moshi.adapter<ExternalActivationServiceConfiguration>(ExternalActivationServiceConfiguration::class.java, emptySet(), "externalActivation")
    private val mediaServiceConfigurationAdapter = moshi.adapter<MediaServiceConfiguration>(MediaServiceConfiguration::class.java, emptySet(), "media")
    private val paywallServiceConfigurationAdapter = moshi.adapter<PaywallServiceConfiguration>(PaywallServiceConfiguration::class.java, emptySet(), "paywall")
    private val purchaseServiceConfigurationAdapter = moshi.adapter<PurchaseServiceConfiguration>(PurchaseServiceConfiguration::class.java, emptySet(), "purchase")
    private val sessionServiceConfigurationAdapter = moshi.adapter<SessionServiceConfiguration>(SessionServiceConfiguration::class.java, emptySet(), "session")
    private val subscriptionServiceConfigurationAdapter = moshi.adapter<SubscriptionServiceConfiguration>(SubscriptionServiceConfiguration::class.java, emptySet(), "subscription")
    private val telemetryServiceConfigurationAdapter = moshi.adapter<TelemetryServiceConfiguration>(TelemetryServiceConfiguration::class.java, emptySet(), "telemetry")
    private val tokenServiceConfigurationAdapter = moshi.adapter<TokenServiceConfiguration>(TokenServiceConfiguration::class.java, emptySet(), "token")
    /**
     * The JSON key and the Services property are both the singular socket, while the type is
     * SocketsServiceConfiguration; the name table, fromJson and toJson all use socket.
     */
    private val socketsServiceConfigurationAdapter = moshi.adapter<SocketsServiceConfiguration>(SocketsServiceConfiguration::class.java, emptySet(), "socket")
    private val orchestrationServiceConfigurationAdapter = moshi.adapter<OrchestrationServiceConfiguration>(OrchestrationServiceConfiguration::class.java, emptySet(), "orchestration")
    private val connectionPairingServiceConfigurationAdapter = moshi.adapter<ConnectionPairingServiceConfiguration>(ConnectionPairingServiceConfiguration::class.java, emptySet(), "connectionPairing")
    private val ripcutServiceConfigurationAdapter = moshi.adapter<RipcutServiceConfiguration>(RipcutServiceConfiguration::class.java, emptySet(), "ripcut")
    private val flexServiceConfigurationAdapter = moshi.adapter<FlexServiceConfiguration>(FlexServiceConfiguration::class.java, emptySet(), "flex")
    private val exploreServiceConfigurationAdapter = moshi.adapter<ExploreServiceConfiguration>(ExploreServiceConfiguration::class.java, emptySet(), "explore")
    /**
     * The key is the all lower case qrcode in the name table and in toJson, and selectName matches
     * names exactly and case sensitively, so a key written as qrCode would be skipped as unknown.
     */
    private val qRCodeServiceConfigurationAdapter = moshi.adapter<QRCodeServiceConfiguration>(QRCodeServiceConfiguration::class.java, emptySet(), "qrcode")
    private val dictionaryServiceConfigurationAdapter = moshi.adapter<DictionaryServiceConfiguration>(DictionaryServiceConfiguration::class.java, emptySet(), "dictionary")
    private val dvrServiceConfigurationAdapter = moshi.adapter<DvrServiceConfiguration>(DvrServiceConfiguration::class.java, emptySet(), "dvr")
    private val eventEdgeConfigurationAdapter = moshi.adapter<EventEdgeConfiguration>(EventEdgeConfiguration::class.java, emptySet(), "eventEdge")
    private val httpEnvelopeConfigurationAdapter = moshi.adapter<HttpEnvelopeConfiguration>(HttpEnvelopeConfiguration::class.java, emptySet(), "httpEnvelope")
    private val weaponXConfigurationAdapter = moshi.adapter<WeaponXConfiguration>(WeaponXConfiguration::class.java, emptySet(), "weaponX")
    /**
     * ump is the last name, at index 27, so it owns the highest mask bit in use, 134217728.
     */
    private val umpConfigurationAdapter = moshi.adapter<UmpConfiguration>(UmpConfiguration::class.java, emptySet(), "ump")
    
    /**
     * Holds the reflective defaults constructor, looked up on the first read that lacks a key and
     * reused after that. Volatile makes a stored reference visible to other threads; two threads
     * racing on the first lookup may both perform it, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Services>? = null
    
    /**
     * Reads exactly one JSON object. A key whose value is JSON null throws through
     * Util.unexpectedNull, naming the key. Unknown keys are skipped, and a repeated key keeps its
     * last value. Errors from the reader or the delegate adapters propagate unchanged.
     */
    override fun fromJson(reader: JsonReader): Services? {
        // Starts with every bit set. Each recognised key clears its own bit, so after the loop any
        // set bit among the low 28 marks a property that was absent from the JSON. The upper four
        // bits are never touched.
        var mask = -1
        // These locals stay null until their key is read. Null here therefore always means absent,
        // because an explicit JSON null throws instead of being stored.
        var account: AccountServiceConfiguration? = null
        var adEngine: AdEngineServiceConfiguration? = null
        var commerce: CommerceServiceConfiguration? = null
        var content: ContentServiceConfiguration? = null
        var customerService: CustomerServiceConfiguration? = null
        var drm: DrmServiceConfiguration? = null
        var entitlement: EntitlementServiceConfiguration? = null
        var externalActivation: ExternalActivationServiceConfiguration? = null
        var media: MediaServiceConfiguration? = null
        var paywall: PaywallServiceConfiguration? = null
        var purchase: PurchaseServiceConfiguration? = null
        var session: SessionServiceConfiguration? = null
        var subscription: SubscriptionServiceConfiguration? = null
        var telemetry: TelemetryServiceConfiguration? = null
        var token: TokenServiceConfiguration? = null
        var socket: SocketsServiceConfiguration? = null
        var orchestration: OrchestrationServiceConfiguration? = null
        var connectionPairing: ConnectionPairingServiceConfiguration? = null
        var ripcut: RipcutServiceConfiguration? = null
        var flex: FlexServiceConfiguration? = null
        var explore: ExploreServiceConfiguration? = null
        var qrcode: QRCodeServiceConfiguration? = null
        var dictionary: DictionaryServiceConfiguration? = null
        var dvr: DvrServiceConfiguration? = null
        var eventEdge: EventEdgeConfiguration? = null
        var httpEnvelope: HttpEnvelopeConfiguration? = null
        var weaponX: WeaponXConfiguration? = null
        var ump: UmpConfiguration? = null
        
        // Throws if the next token is not the start of an object, so a top-level array or
        // primitive is rejected before any property is read.
        reader.beginObject()
        // Keys are handled in whatever order the JSON lists them. The result depends only on which
        // keys appear and on their last values, never on their order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // before skipValue discards its value of any type. This keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // The also block runs before the elvis check, so the bit is cleared even when the
                // delegate returns null; the throw then ends the read and the mask is never used.
                // On a duplicate key, clearing a bit that is already clear leaves the mask
                // unchanged.
                0 -> account = accountServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 1.inv() } ?: throw Util.unexpectedNull("account", "account", reader)
                1 -> adEngine = adEngineServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 2.inv() } ?: throw Util.unexpectedNull("adEngine", "adEngine", reader)
                2 -> commerce = commerceServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 4.inv() } ?: throw Util.unexpectedNull("commerce", "commerce", reader)
                3 -> content = contentServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 8.inv() } ?: throw Util.unexpectedNull("content", "content", reader)
                4 -> customerService = customerServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 16.inv() } ?: throw Util.unexpectedNull("customerService", "customerService", reader)
                5 -> drm = drmServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 32.inv() } ?: throw Util.unexpectedNull("drm", "drm", reader)
                6 -> entitlement = entitlementServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 64.inv() } ?: throw Util.unexpectedNull("entitlement", "entitlement", reader)
                7 -> externalActivation = externalActivationServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 128.inv() } ?: throw Util.unexpectedNull("externalActivation", "externalActivation", reader)
                8 -> media = mediaServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 256.inv() } ?: throw Util.unexpectedNull("media", "media", reader)
                9 -> paywall = paywallServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 512.inv() } ?: throw Util.unexpectedNull("paywall", "paywall", reader)
                10 -> purchase = purchaseServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 1024.inv() } ?: throw Util.unexpectedNull("purchase", "purchase", reader)
                11 -> session = sessionServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 2048.inv() } ?: throw Util.unexpectedNull("session", "session", reader)
                12 -> subscription = subscriptionServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 4096.inv() } ?: throw Util.unexpectedNull("subscription", "subscription", reader)
                13 -> telemetry = telemetryServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 8192.inv() } ?: throw Util.unexpectedNull("telemetry", "telemetry", reader)
                14 -> token = tokenServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 16384.inv() } ?: throw Util.unexpectedNull("token", "token", reader)
                15 -> socket = socketsServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 32768.inv() } ?: throw Util.unexpectedNull("socket", "socket", reader)
                16 -> orchestration = orchestrationServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 65536.inv() } ?: throw Util.unexpectedNull("orchestration", "orchestration", reader)
                17 -> connectionPairing = connectionPairingServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 131072.inv() } ?: throw Util.unexpectedNull("connectionPairing", "connectionPairing", reader)
                18 -> ripcut = ripcutServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 262144.inv() } ?: throw Util.unexpectedNull("ripcut", "ripcut", reader)
                19 -> flex = flexServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 524288.inv() } ?: throw Util.unexpectedNull("flex", "flex", reader)
                20 -> explore = exploreServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 1048576.inv() } ?: throw Util.unexpectedNull("explore", "explore", reader)
                21 -> qrcode = qRCodeServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 2097152.inv() } ?: throw Util.unexpectedNull("qrcode", "qrcode", reader)
                22 -> dictionary = dictionaryServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 4194304.inv() } ?: throw Util.unexpectedNull("dictionary", "dictionary", reader)
                23 -> dvr = dvrServiceConfigurationAdapter.fromJson(reader).also { mask = mask and 8388608.inv() } ?: throw Util.unexpectedNull("dvr", "dvr", reader)
                24 -> eventEdge = eventEdgeConfigurationAdapter.fromJson(reader).also { mask = mask and 16777216.inv() } ?: throw Util.unexpectedNull("eventEdge", "eventEdge", reader)
                25 -> httpEnvelope = httpEnvelopeConfigurationAdapter.fromJson(reader).also { mask = mask and 33554432.inv() } ?: throw Util.unexpectedNull("httpEnvelope", "httpEnvelope", reader)
                26 -> weaponX = weaponXConfigurationAdapter.fromJson(reader).also { mask = mask and 67108864.inv() } ?: throw Util.unexpectedNull("weaponX", "weaponX", reader)
                // ump clears 134217728, 2 to the 27th, which is the last of the 28 bits. Once
                // every branch has run at least once, the mask equals -1 with bits 0 to 27
                // cleared.
                27 -> ump = umpConfigurationAdapter.fromJson(reader).also { mask = mask and 134217728.inv() } ?: throw Util.unexpectedNull("ump", "ump", reader)
            }
        }
        // Consumes the closing brace. It is reached only after hasNext reports no more names.
        reader.endObject()
        
        // All 28 properties were present, so the primary constructor can be used directly
        if (mask == -268435456) {
            // Checking the constant: clearing bits 0 through 27 of -1 leaves 0xF0000000, which as
            // a signed Int is -268435456. Every local is non-null on this path, because each was
            // assigned by a branch whose null case throws, so none of these assertions can fail
            // here.
            return Services(account!!, adEngine!!, commerce!!, content!!, customerService!!,
                drm!!, entitlement!!, externalActivation!!, media!!, paywall!!,
                purchase!!, session!!, subscription!!, telemetry!!, token!!,
                socket!!, orchestration!!, connectionPairing!!, ripcut!!, flex!!,
                explore!!, qrcode!!, dictionary!!, dvr!!, eventEdge!!,
                httpEnvelope!!, weaponX!!, ump!!)
        } else {
            // Missing properties fall back to their defaults via the synthetic defaults constructor
            val localConstructor = constructorRef ?: Services::class.java.getDeclaredConstructor(
                AccountServiceConfiguration::class.java, AdEngineServiceConfiguration::class.java,
                CommerceServiceConfiguration::class.java, ContentServiceConfiguration::class.java,
                CustomerServiceConfiguration::class.java, DrmServiceConfiguration::class.java,
                EntitlementServiceConfiguration::class.java, ExternalActivationServiceConfiguration::class.java,
                MediaServiceConfiguration::class.java, PaywallServiceConfiguration::class.java,
                PurchaseServiceConfiguration::class.java, SessionServiceConfiguration::class.java,
                SubscriptionServiceConfiguration::class.java, TelemetryServiceConfiguration::class.java,
                TokenServiceConfiguration::class.java, SocketsServiceConfiguration::class.java,
                OrchestrationServiceConfiguration::class.java, ConnectionPairingServiceConfiguration::class.java,
                RipcutServiceConfiguration::class.java, FlexServiceConfiguration::class.java,
                ExploreServiceConfiguration::class.java, QRCodeServiceConfiguration::class.java,
                DictionaryServiceConfiguration::class.java, DvrServiceConfiguration::class.java,
                EventEdgeConfiguration::class.java, HttpEnvelopeConfiguration::class.java,
                WeaponXConfiguration::class.java, UmpConfiguration::class.java,
                java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            
            // The mask fills the extra Int parameter, where Kotlin's defaults constructor reads
            // each set bit as "use the default for that parameter position". Absent properties are
            // passed as null and replaced by their defaults. For example, JSON missing only
            // "account" leaves the mask at -268435455, with bit 0 set, so only account takes its
            // default. The final null fills the marker parameter, and exceptions from newInstance
            // propagate to the caller.
            return localConstructor.newInstance(
                account, adEngine, commerce, content, customerService,
                drm, entitlement, externalActivation, media, paywall,
                purchase, session, subscription, telemetry, token,
                socket, orchestration, connectionPairing, ripcut, flex,
                explore, qrcode, dictionary, dvr, eventEdge,
                httpEnvelope, weaponX, ump, mask, null)
        }
    }

    /**
     * Writes every property unconditionally, including values equal to their defaults, so reading
     * this output back takes the all-present path in fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: Services?) {
        // Rejecting null here means the output is always an object. Producing JSON null for the
        // whole value requires the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Names follow the same order as the options table, each followed by its delegate's
            // output. The writer must be at a position where a value is allowed, such as the top
            // level or just after a name.
            writer.beginObject()
            writer.name("account")
            accountServiceConfigurationAdapter.toJson(writer, value_.account)
            writer.name("adEngine")
            adEngineServiceConfigurationAdapter.toJson(writer, value_.adEngine)
            writer.name("commerce")
            commerceServiceConfigurationAdapter.toJson(writer, value_.commerce)
            writer.name("content")
            contentServiceConfigurationAdapter.toJson(writer, value_.content)
            writer.name("customerService")
            customerServiceConfigurationAdapter.toJson(writer, value_.customerService)
            writer.name("drm")
            drmServiceConfigurationAdapter.toJson(writer, value_.drm)
            writer.name("entitlement")
            entitlementServiceConfigurationAdapter.toJson(writer, value_.entitlement)
            writer.name("externalActivation")
            externalActivationServiceConfigurationAdapter.toJson(writer, value_.externalActivation)
            writer.name("media")
            mediaServiceConfigurationAdapter.toJson(writer, value_.media)
            writer.name("paywall")
            paywallServiceConfigurationAdapter.toJson(writer, value_.paywall)
            writer.name("purchase")
            purchaseServiceConfigurationAdapter.toJson(writer, value_.purchase)
            writer.name("session")
            sessionServiceConfigurationAdapter.toJson(writer, value_.session)
            writer.name("subscription")
            subscriptionServiceConfigurationAdapter.toJson(writer, value_.subscription)
            writer.name("telemetry")
            telemetryServiceConfigurationAdapter.toJson(writer, value_.telemetry)
            writer.name("token")
            tokenServiceConfigurationAdapter.toJson(writer, value_.token)
            writer.name("socket")
            socketsServiceConfigurationAdapter.toJson(writer, value_.socket)
            writer.name("orchestration")
            orchestrationServiceConfigurationAdapter.toJson(writer, value_.orchestration)
            writer.name("connectionPairing")
            connectionPairingServiceConfigurationAdapter.toJson(writer, value_.connectionPairing)
            writer.name("ripcut")
            ripcutServiceConfigurationAdapter.toJson(writer, value_.ripcut)
            writer.name("flex")
            flexServiceConfigurationAdapter.toJson(writer, value_.flex)
            writer.name("explore")
            exploreServiceConfigurationAdapter.toJson(writer, value_.explore)
            writer.name("qrcode")
            qRCodeServiceConfigurationAdapter.toJson(writer, value_.qrcode)
            writer.name("dictionary")
            dictionaryServiceConfigurationAdapter.toJson(writer, value_.dictionary)
            writer.name("dvr")
            dvrServiceConfigurationAdapter.toJson(writer, value_.dvr)
            writer.name("eventEdge")
            eventEdgeConfigurationAdapter.toJson(writer, value_.eventEdge)
            writer.name("httpEnvelope")
            httpEnvelopeConfigurationAdapter.toJson(writer, value_.httpEnvelope)
            writer.name("weaponX")
            weaponXConfigurationAdapter.toJson(writer, value_.weaponX)
            writer.name("ump")
            umpConfigurationAdapter.toJson(writer, value_.ump)
            // Closes the object after the 28th name, ump, and returns the writer to its enclosing
            // context.
            writer.endObject()
        }
    }

    /**
     * Builds the fixed text "GeneratedJsonAdapter(Services)". Its 21 + 8 + 1 = 30 characters
     * exactly fill the builder's initial capacity of 30, so the builder never grows.
     */
    override fun toString() = StringBuilder(30).run {
        append("GeneratedJsonAdapter(").append("Services").append(')')
        toString()
    }
}
