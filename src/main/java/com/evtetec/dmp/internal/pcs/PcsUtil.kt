/*
 * Turns a PcsClientConfig into the request URL for the configuration service. The base url is
 * parsed first, then the fixed version segment and the partner segment are appended. Query
 * parameters follow in the order of the builder chain. Schema versions, brand, device and vendor
 * are always sent, namespaces only when the list is non-empty, and each remaining field only when
 * it is non-null, through addIf.
 */
package com.evtetec.dmp.internal.pcs

import com.evtetec.dmp.pcs.PcsClientConfig

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

private const val QUERY_PARAM_DEVICE_BRAND = "deviceBrand"

private const val QUERY_PARAM_MODEL = "model"

private const val QUERY_PARAM_YEAR = "year"

private const val QUERY_PARAM_FIRMWARE_VER = "firmwareVersion"

private const val QUERY_PARAM_OS = "os"

private const val QUERY_PARAM_ANDROID_DEVICE = "androidDevice"

private const val QUERY_PARAM_PLATFORM = "platform"

private const val QUERY_PARAM_PLATFORM_VER = "platformVersion"

private const val QUERY_PARAM_NAMESPACE = "namespaces"

private const val QUERY_PARAM_BRAND = "brand"
private const val QUERY_PARAM_DEVICE = "device"
private const val QUERY_PARAM_VENDOR = "vendor"
private const val QUERY_PARAM_BOARD = "board"
internal const val QUERY_PATH_SEGMENT_VERSION = "v2"
private const val QUERY_PARAM_NVE_SCHEMA = "nve_schema"
private const val QUERY_PARAM_PQM_SCHEMA = "pqm_schema"
private const val QUERY_PARAM_DMP_SCHEMA = "dmp_schema"

/**
 * toHttpUrl throws IllegalArgumentException when the string is not a well-formed http or https
 * URL, so a bad base url fails here before any segment is added.
 */
private fun start(url: String): HttpUrl.Builder = url.toHttpUrl().newBuilder()

/**
 * Applies [block] to the builder only when [condition] holds.
 */
private inline fun HttpUrl.Builder.addIf(
    condition: Boolean,
    block: (HttpUrl.Builder) -> HttpUrl.Builder,
): HttpUrl.Builder = if (condition) block(this) else this

internal fun PcsClientConfig.toFormattedUrl(): HttpUrl {
    return start(this.url)
        .addPathSegment(QUERY_PATH_SEGMENT_VERSION)
        .addEncodedPathSegment(this.partner)
        .addIf(this.namespace.isNotEmpty()) {
            // Namespaces are sent as one comma-joined value, and an empty list leaves the
            // parameter out entirely.
            it.addQueryParameter(
                QUERY_PARAM_NAMESPACE,
                namespace.joinToString(","),
            )
        }
        .addQueryParameter(QUERY_PARAM_NVE_SCHEMA, nveSchemaVer.toString())
        .addQueryParameter(QUERY_PARAM_PQM_SCHEMA, pqmSchemaVer.toString())
        .addQueryParameter(QUERY_PARAM_DMP_SCHEMA, dmpSchemaVer.toString())
        .addQueryParameter(QUERY_PARAM_BRAND, partnerBrand)
        .addQueryParameter(QUERY_PARAM_DEVICE, deviceType)
        .addQueryParameter(QUERY_PARAM_VENDOR, vendor)
        .addIf(board != null) { it.addQueryParameter(QUERY_PARAM_BOARD, board!!) }
        .addIf(deviceBrand != null) { it.addQueryParameter(QUERY_PARAM_DEVICE_BRAND, deviceBrand!!) }
        .addIf(androidDevice != null) { it.addQueryParameter(QUERY_PARAM_ANDROID_DEVICE, androidDevice!!) }
        .addIf(platform != null) { it.addQueryParameter(QUERY_PARAM_PLATFORM, platform!!) }
        .addIf(platformVersion != null) {
            it.addQueryParameter(QUERY_PARAM_PLATFORM_VER, platformVersion!!)
        }
        .addIf(model != null) { it.addQueryParameter(QUERY_PARAM_MODEL, model!!) }
        .addIf(year != null) {
            // The null check matters here because toString() on a null year would send the text
            // "null" instead of skipping the parameter.
            it.addQueryParameter(QUERY_PARAM_YEAR, year.toString())
        }
        .addIf(firmwareVersion != null) { it.addQueryParameter(QUERY_PARAM_FIRMWARE_VER, firmwareVersion!!) }
        .addIf(os != null) { it.addQueryParameter(QUERY_PARAM_OS, os!!) }
        .build()
}
