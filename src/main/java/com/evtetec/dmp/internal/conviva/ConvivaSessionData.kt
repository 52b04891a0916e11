/*
 * Collects the Conviva metadata for one playback. Fixed app and device values come from the
 * constructor, and a shared map is filled from init parameters, media parameters and free-form
 * extras. allFields merges these two sources into one snapshot that the session manager sends to
 * the SDK. All writes and snapshots lock the same map. The partner value stored under "prt" by
 * addConvivaInitParameters controls ESPN constraint reporting and the DMED checks, so init
 * parameters should be added before media parameters.
 */
package com.evtetec.dmp.internal.conviva

import com.evtetec.dmp.ConvivaServiceParameters
import com.evtetec.dmp.PlaybackSession.AppBrand
import com.evtetec.dmp.PlaybackSession.ConvivaInitParameters
import com.evtetec.dmp.PlaybackSession.ConvivaMediaParameters
import com.evtetec.dmp.PlaybackSession.ConvivaPartner
import com.evtetec.dmp.PlaybackSession.Platform
import java.util.Collections

/**
 * As a data class, equals, hashCode and copy use only the constructor values. The fields map, the
 * overrides and drmProtectionType are not part of them. Each default copies from
 * convivaServiceParameters but can be passed separately.
 */
data class ConvivaSessionData(
    val convivaServiceParameters: ConvivaServiceParameters,
    val playerFrameworkName: String,
    private val applicationName: String = convivaServiceParameters.applicationName,
    private val appVersion: String = convivaServiceParameters.appVersion,
    private val platform: Platform = convivaServiceParameters.plt,
    private val appBrand: AppBrand? = convivaServiceParameters.appBrand,
    private val appConfigVersion: String? = convivaServiceParameters.appConfigVersion,
    private val deviceId: String? = convivaServiceParameters.deviceId,
    private val accountId: String? = convivaServiceParameters.accountId,
) {
    /**
     * Collections.synchronizedMap uses the wrapper itself as its lock. The synchronized(fields)
     * blocks here therefore share that lock, so multi-key updates and the allFields snapshot never
     * interleave. Stored values may be null.
     */
    private val fields: MutableMap<String, Any?> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Filled only by addConvivaInitParameters and applied to every allFields snapshot. It is a
     * plain map, but it is written and read only while holding the fields lock.
     */
    private val anonymizedOverrides = mutableMapOf<String, String>()
    /**
     * Read on each allFields call, so a change appears in the next snapshot and is not stored in
     * fields.
     */
    var drmProtectionType: String = "Widevine"
    /**
     * True unless the stored partner is one of the three ESPN values. This includes the case where
     * no "prt" has been stored yet, so media parameters added before init parameters always carry
     * the constraint keys.
     */
    val reportConstraintProperties: Boolean
        get() = !isEspnPartner

    private val convivaSdkPlayerName: String
        get() =
            when (platform) {
                Platform.META -> "DMP Meta Android"
                else -> "DMP Native Android"
            }

    /**
     * Resolved on every read by matching the raw "prt" value against each ConvivaPartner's value.
     * Null when the key is absent or no constant matches.
     */
    private val partner: ConvivaPartner?
        get() =
            synchronized(fields) {
                fields["prt"]?.let { stored -> ConvivaPartner.values().firstOrNull { it.value == stored } }
            }
    private val isEspnPartner: Boolean
        get() = partner in listOf(ConvivaPartner.ESPN_COM, ConvivaPartner.ESPN, ConvivaPartner.ESPN_TVE)

    /**
     * Order matters. The core keys and the partner-specific values are written first, and then the
     * extras. Extras can overwrite any of these keys except "prt" and "plt". A null playerLocation
     * leaves any earlier value in place.
     */
    fun addConvivaInitParameters(convivaInitParameters: ConvivaInitParameters) =
        synchronized(fields) {
            fields["Conviva.assetName"] = convivaInitParameters.assetName
            fields["Conviva.viewerId"] = convivaInitParameters.viewerId
            convivaInitParameters.playerLocation?.let { fields["playerLocation"] = it }
            fields["prt"] = convivaInitParameters.prt.value
            fields["sessionId"] = convivaInitParameters.sessionId
            fields["startType"] = convivaInitParameters.startType

            addPartnerSpecificValues(convivaInitParameters)

            addValues(convivaInitParameters.extras)
            anonymizedOverrides.putAll(convivaInitParameters.anonymizedOverrides)
        }

    /**
     * A nullable parameter that is null skips its key and keeps any earlier value; a non-null
     * parameter always overwrites. Extras are merged last, so they win over every key set here
     * except "prt" and "plt".
     */
    fun addConvivaMediaParameters(convivaMediaParameters: ConvivaMediaParameters) =
        synchronized(fields) {
            convivaMediaParameters.alternateBroadcast?.let { fields["alternateBroadcast"] = it }
            fields["c3.cm.channel"] = convivaMediaParameters.channel
            convivaMediaParameters.contentSource?.let { fields["contentSource"] = it }
            convivaMediaParameters.downloadQuality?.let { fields["downloadQuality"] = it.value }
            fields["franchise"] = convivaMediaParameters.franchise
            convivaMediaParameters.genre?.let { fields["genre"] = it }
            fields["language"] = convivaMediaParameters.language
            fields["league"] = convivaMediaParameters.league
            convivaMediaParameters.multiview?.let { fields["multiview"] = it.value }
            convivaMediaParameters.mvpd?.let { fields["mvpd"] = it }
            fields["programType"] = convivaMediaParameters.programType.value
            convivaMediaParameters.senderDevice?.let { fields["senderDevice"] = it }
            convivaMediaParameters.senderType?.let { fields["senderType"] = it }
            convivaMediaParameters.senderVersion?.let { fields["senderVersion"] = it }
            convivaMediaParameters.sport?.let { fields["sport"] = it }
            fields["streamType"] = convivaMediaParameters.streamType.value
            // Stored as the string "true" or "false", not as a Boolean.
            fields["Conviva.isLive"] = convivaMediaParameters.streamType.isLive().toString()
            // Evaluated while holding the lock, using the partner already stored. For an ESPN
            // partner, the five constraint keys are never written by this method.
            if (reportConstraintProperties) {
                convivaMediaParameters.bandwidthConstraint?.let { fields["bandwidthConstraint"] = it }
                convivaMediaParameters.localBandwidthConstraintType?.let { fields["localBandwidthConstraintType"] = it.value }
                convivaMediaParameters.localBandwidthConstraintValue?.let {
                    fields["localBandwidthConstraintValue"] = it.toInt()
                }
                convivaMediaParameters.resolutionConstraint?.let { fields["resolutionConstraint"] = it.value }
                convivaMediaParameters.resolutionConstraintValue?.let { fields["resolutionConstraintValue"] = it.toInt() }
            }
            convivaMediaParameters.viewingMode?.let { fields["viewingMode"] = it.value }
            convivaMediaParameters.screenOrientation?.let { fields["initialScreenOrientation"] = it.name }

            addValues(convivaMediaParameters.extras)
        }

    /**
     * Only DISNEY adds values: the offline flag goes under both keys. Every other partner is a
     * no-op. The nested synchronized call is fine because JVM monitors are reentrant.
     */
    fun addPartnerSpecificValues(convivaInitParameters: ConvivaInitParameters) =
        synchronized(fields) {
            when (convivaInitParameters.prt) {
                ConvivaPartner.DISNEY -> {
                    fields["Conviva.offlinePlayback"] = convivaInitParameters.isOfflinePlayback
                    fields["isOfflinePlayback"] = convivaInitParameters.isOfflinePlayback
                }

                else -> Unit
            }
        }

    /**
     * Entries whose key is "prt" or "plt" are dropped before putAll. For example, {"prt" to x,
     * "genre" to "y"} stores only "genre". Null values are stored as given.
     */
    fun addValues(newValues: Map<String, Any?>) {
        synchronized(fields) {
            fields.putAll(
                newValues.filterKeys { it !in PROTECTED_TAG_KEYS },
            )
        }
    }

    val isDmedPartner: Boolean
        get() = partner == ConvivaPartner.DMED

    /**
     * Rebuilt on each read. The constant entries come first and fields second, so with Map plus a
     * key in fields replaces the constant one. "plt" cannot be replaced this way because addValues
     * never lets it into fields. The merged map then goes through applyOverride with
     * anonymizedOverrides.
     */
    val allFields: Map<String, Any?>
        get() =
            synchronized(fields) {
                // Keeps the text before the first " -", for example "Show - Part 1" gives "Show".
                // If there is no " -", the whole string is kept. If the key is missing, the result
                // is null.
                val showTitle = fields["assetName"]?.toString()?.substringBefore(" -")
                (
                    mapOf(
                        "applicationName" to applicationName,
                        "c3.app.version" to appVersion,
                        "appBrand" to appBrand?.name,
                        "appConfigVersion" to appConfigVersion,
                        "deviceId" to deviceId,
                        "accountId" to accountId,
                        "plt" to platform.value,
                        "drmProtectionType" to drmProtectionType,
                        "Conviva.framework" to playerFrameworkName,
                        "Conviva.frameworkVersion" to "3.0.27.3",
                        "Conviva.playerName" to convivaSdkPlayerName,
                        "playerVersion" to "DMP 2.0",
                        "playerConfigVersion" to "default",
                        "c3.cm.showTitle" to showTitle,
                    ).filterNotNullValues() + fields.filterNotNullValues()
                ).applyOverride(anonymizedOverrides)
            }

    /**
     * Prints the merged snapshot, so each call takes the lock and rebuilds allFields.
     */
    override fun toString(): String = "ConvivaSessionData(fields=$allFields)"

    companion object {
        // Keys that extra values are not allowed to overwrite.
        private val PROTECTED_TAG_KEYS = setOf("prt", "plt")
    }
}
