/*
 * Rewrites an image Uri so it points at a combiner or stitcher image endpoint and carries size,
 * quality and styling query parameters. createCombinerUrl returns a Uri without a host untouched.
 * createUrl picks combiner or stitcher by path prefix, and toCombinerUri moves the request onto
 * the default CDN host. withParameters then merges the map built from CombinerParameters over the
 * Uri's existing query. Width and height are clamped to 0..2000 and compress quality to 10..100
 * before being written.
 */
package com.evtetec.ui.widgets.combiner

import android.net.Uri

internal const val COMBINER_X = "x"
internal const val COMBINER_Y = "y"
internal const val COMBINER_IMAGE = "i"
internal const val COMBINER_TRANSPARENT = "transparent"
internal const val COMBINER_BACKGROUND = "background"
internal const val COMBINER_MODE = "mode"
internal const val COMBINER_IMAGE_PATH = "combiner/i"
internal const val COMBINER_IMG = "img"
internal const val CDN_A3_HOST = "a3.cdn.example"
internal const val CDN_DEFAULT_HOST = "a.cdn.example"
internal const val VIDEO_IMAGE_CDN_HOST = "media.video-cdn.example"
internal const val ESPN_HOST = "www.sports.example"
internal const val ESPN_SECURE_HOST = "secure.cdn.example"
internal const val ASSETS_HOST = "assets.sports.example"
internal const val ASSETS_GO_HOST = "assets.portal.example"
internal const val MEDIA_PATH = "/media"
internal const val COMBINER = "combiner"
internal const val STITCHER_ARTWORK_PATH = "stitcher/artwork/collections"
/**
 * Scheme plus default CDN host; asset-host and video-CDN requests are rebased onto it by withImg.
 */
private const val DEFAULT_CDN_URL = "https://$CDN_DEFAULT_HOST"
internal const val MAX_VALUE_COMPRESS_QUALITY = 100
internal const val MIN_VALUE_COMPRESS_QUALITY = 10
internal const val SIZE_LOWER_BOUNDARY = 0
internal const val SIZE_UPPER_BOUNDARY = 2000
internal const val COMBINER_WIDTH = "w"
internal const val COMBINER_HEIGHT = "h"
internal const val COMBINER_GRAY_SCALE = "grayscale"
internal const val COMBINER_SCALE = "scale"
internal const val COMBINER_C_QUALITY = "cquality"

private val cdnHosts = arrayOf(CDN_DEFAULT_HOST, CDN_A3_HOST)
private val assetHosts = arrayOf(ASSETS_HOST, ASSETS_GO_HOST, ESPN_HOST)

internal const val STITCHER_QUALITY = "quality"
internal const val STITCHER_WIDTH = "width"
internal const val STITCHER_HEIGHT = "height"

internal fun createCombinerUrl(url: Uri, combinerParameters: CombinerParameters): Uri {
    return when {
        url.host != null -> createUrl(url, combinerParameters)
        else -> url
    }
}

/**
 * Only paths starting with the combiner or stitcher prefix are rewritten. Both reuse toCombinerUri
 * for the host change but get different parameter names (w/h/cquality versus
 * width/height/quality), and any other path returns the Uri unchanged.
 */
private fun createUrl(url: Uri, combinerParameters: CombinerParameters): Uri {
    return when {
        url.path?.startsWith(COMBINER_IMAGE_PATH) == true -> withParameters(
            toCombinerUri(url),
            toCombinerMap(combinerParameters))
        url.path?.startsWith(STITCHER_ARTWORK_PATH) == true -> withParameters(
            toCombinerUri(url),
            toStitcherMap(combinerParameters))
        else -> url
    }
}

/**
 * Branches are tried in order, so the first matching check wins. Video-CDN paths get /media
 * prepended before going into the img parameter. Secure hosts keep their path and query and only
 * change scheme and host.
 */
private fun toCombinerUri(url: Uri) = when {
    isCdnHost(url.host, url.path) -> withImg(url, url.path)
    isAssetHost(url.host) -> withImg(Uri.parse(DEFAULT_CDN_URL), url.path)
    isVideoCdnHost(url.host) -> withImg(Uri.parse(DEFAULT_CDN_URL), MEDIA_PATH + url.path)
    isSecureHost(url.host) -> withDefaultAuthority(url)
    else -> url
}

/**
 * A CDN host counts only when its path is not already a combiner image path, so such a Uri matches
 * none of the host sets and falls through to the last branch unchanged.
 */
private fun isCdnHost(host: String?, path: String?) = cdnHosts.contains(host) && !(path?.startsWith(
    COMBINER_IMAGE_PATH) ?: false)


private fun isAssetHost(host: String?) = assetHosts.contains(host)

private fun isVideoCdnHost(host: String?) = VIDEO_IMAGE_CDN_HOST == host

private fun isSecureHost(host: String?) = host?.startsWith(ESPN_SECURE_HOST) == true

/**
 * Clamps to 0..2000, e.g. 2500 becomes 2000 and -5 becomes 0.
 */
private fun boundedSizeValue(value: Int) =
    if (value < SIZE_LOWER_BOUNDARY) SIZE_LOWER_BOUNDARY
    else if (value > SIZE_UPPER_BOUNDARY) SIZE_UPPER_BOUNDARY
    else value

/**
 * Clamps to 10..100, e.g. 5 becomes 10 and 150 becomes 100.
 */
private fun boundedCompressQualityValue(value: Int) =
    if (value > MAX_VALUE_COMPRESS_QUALITY) MAX_VALUE_COMPRESS_QUALITY
    else if (value < MIN_VALUE_COMPRESS_QUALITY) MIN_VALUE_COMPRESS_QUALITY
    else value

/**
 * Replaces the whole path with combiner/i and drops the old query, keeping the original path only
 * as the img query value; scheme and host come from the given Uri.
 */
private fun withImg(uri: Uri, path: String?) =
    uri.buildUpon()
        .path("")
        .appendPath(COMBINER)
        .appendPath(COMBINER_IMAGE)
        .clearQuery()
        .appendQueryParameter(COMBINER_IMG, path)
        .build()

private fun withDefaultAuthority(uri: Uri) = uri.buildUpon().scheme("https").authority(CDN_DEFAULT_HOST).build()

private fun withParameters(
    uri: Uri,
    parameterMap: Map<String, String>,
): Uri {
    // Clearing the builder's query loses nothing, because computeQueryParameters still reads the
    // untouched uri, so existing parameters such as img survive unless the map overrides them.
    val builder = uri.buildUpon().clearQuery()
    computeQueryParameters(uri, parameterMap).forEach { (key, value) -> builder.appendQueryParameter(key, value) }
    return builder.build()
}

/**
 * Names come from the parameter map first, then any remaining query names, and map values win. For
 * example, a Uri with ?w=50&foo=1 and a map holding w=300 yields w=300, foo=1.
 */
private fun computeQueryParameters(
    uri: Uri,
    parameterMap: Map<String, String>,
): Map<String, String?> =
    (parameterMap.keys + uri.queryParameterNames)
        .fold(mutableMapOf()) { map, name ->
            map[name] = if (parameterMap.containsKey(name)) parameterMap[name] else uri.getQueryParameter(
                name)
            map
        }

/**
 * linkedMapOf keeps this insertion order in the final query. The transparent value is true exactly
 * when no background color is set.
 */
private fun toCombinerMap(parameters: CombinerParameters) = linkedMapOf<String, String>(
    COMBINER_WIDTH to boundedSizeValue(parameters.width).toString(),
    COMBINER_HEIGHT to boundedSizeValue(parameters.height).toString(),
    COMBINER_SCALE to parameters.optionalCombinerParams.scaleType.type,
    COMBINER_C_QUALITY to boundedCompressQualityValue(
        parameters.optionalCombinerParams.compressQuality).toString(),
    COMBINER_TRANSPARENT to (parameters.optionalCombinerParams.backgroundColor == null).toString(),
    COMBINER_GRAY_SCALE to parameters.optionalCombinerParams.grayScale.toString()
).apply {
    appendOptionalCombinerParameters(
        this,
        parameters.optionalCombinerParams.backgroundColor,
        parameters.optionalCombinerParams.transformationMode,
        parameters.optionalCombinerParams.moveX,
        parameters.optionalCombinerParams.moveY)
}

/**
 * Each optional value adds its key only when non-null, so absent settings leave no empty
 * parameters behind.
 */
private fun appendOptionalCombinerParameters(
    combinerParams: MutableMap<String, String>,
    backgroundColor: BackgroundColor?,
    transformationMode: CombinerTransformationMode?,
    moveX: Int?,
    moveY: Int?,
) {
    backgroundColor?.let {
        combinerParams[COMBINER_BACKGROUND] = backgroundColor.color
    }
    transformationMode?.let { combinerParams[COMBINER_MODE] = transformationMode.type }
    moveX?.let { combinerParams[COMBINER_X] = moveX.toString() }
    moveY?.let { combinerParams[COMBINER_Y] = moveY.toString() }
}

/**
 * Stitcher requests carry only size and quality; scale type, gray scale, background, mode and
 * offsets are ignored.
 */
private fun toStitcherMap(parameters: CombinerParameters) = mapOf(
    STITCHER_WIDTH to boundedSizeValue(parameters.width).toString(),
    STITCHER_HEIGHT to boundedSizeValue(parameters.height).toString(),
    STITCHER_QUALITY to boundedCompressQualityValue(
        parameters.optionalCombinerParams.compressQuality).toString()
)
