package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope.HttpEnvelopeConfiguration
import com.jalnovo.sdk.internal.eventedge.eventedge.EventEdgeConfiguration
import com.squareup.moshi.JsonClass

/**
 * The configuration of every service the SDK calls, by the name it has under "services" in the
 * remote configuration. A service the configuration leaves out gets its default: no endpoints and
 * default extras.
 */
@JsonClass(generateAdapter = true)
data class Services(
    val account: AccountServiceConfiguration = AccountServiceConfiguration(),
    val adEngine: AdEngineServiceConfiguration = AdEngineServiceConfiguration(),
    val commerce: CommerceServiceConfiguration = CommerceServiceConfiguration(),
    val content: ContentServiceConfiguration = ContentServiceConfiguration(),
    val customerService: CustomerServiceConfiguration = CustomerServiceConfiguration(),
    val drm: DrmServiceConfiguration = DrmServiceConfiguration(),
    val entitlement: EntitlementServiceConfiguration = EntitlementServiceConfiguration(),
    val externalActivation: ExternalActivationServiceConfiguration = ExternalActivationServiceConfiguration(),
    val media: MediaServiceConfiguration = MediaServiceConfiguration(),
    val paywall: PaywallServiceConfiguration = PaywallServiceConfiguration(),
    val purchase: PurchaseServiceConfiguration = PurchaseServiceConfiguration(),
    val session: SessionServiceConfiguration = SessionServiceConfiguration(),
    val subscription: SubscriptionServiceConfiguration = SubscriptionServiceConfiguration(),
    val telemetry: TelemetryServiceConfiguration = TelemetryServiceConfiguration(),
    val token: TokenServiceConfiguration = TokenServiceConfiguration(),
    val socket: SocketsServiceConfiguration = SocketsServiceConfiguration(),
    val orchestration: OrchestrationServiceConfiguration = OrchestrationServiceConfiguration(),
    val connectionPairing: ConnectionPairingServiceConfiguration = ConnectionPairingServiceConfiguration(),
    val ripcut: RipcutServiceConfiguration = RipcutServiceConfiguration(),
    val flex: FlexServiceConfiguration = FlexServiceConfiguration(),
    val explore: ExploreServiceConfiguration = ExploreServiceConfiguration(),
    val qrcode: QRCodeServiceConfiguration = QRCodeServiceConfiguration(),
    val dictionary: DictionaryServiceConfiguration = DictionaryServiceConfiguration(),
    val dvr: DvrServiceConfiguration = DvrServiceConfiguration(),
    val eventEdge: EventEdgeConfiguration = EventEdgeConfiguration(),
    val httpEnvelope: HttpEnvelopeConfiguration = HttpEnvelopeConfiguration(),
    val weaponX: WeaponXConfiguration = WeaponXConfiguration(),
    val ump: UmpConfiguration = UmpConfiguration()
) {
    /**
     * The configuration of the service named [serviceName], by its name in the remote
     * configuration (the endpoint provider looks services up so). Throws IllegalArgumentException
     * for a name that no service has.
     */
    fun getServiceConfiguration(serviceName: String): ServiceConfiguration = when (serviceName) {
        "account" -> account
        "adEngine" -> adEngine
        "commerce" -> commerce
        "content" -> content
        "customerService" -> customerService
        "drm" -> drm
        "entitlement" -> entitlement
        "externalActivation" -> externalActivation
        "media" -> media
        "paywall" -> paywall
        "purchase" -> purchase
        "session" -> session
        "subscription" -> subscription
        "telemetry" -> telemetry
        "token" -> token
        "socket" -> socket
        "orchestration" -> orchestration
        "connectionPairing" -> connectionPairing
        "ripcut" -> ripcut
        "flex" -> flex
        "explore" -> explore
        "qrcode" -> qrcode
        "dictionary" -> dictionary
        "dvr" -> dvr
        "eventEdge" -> eventEdge
        "httpEnvelope" -> httpEnvelope
        "weaponX" -> weaponX
        "ump" -> ump
        else -> throw IllegalArgumentException("No service '$serviceName' is configured")
    }
}
