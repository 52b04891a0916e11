/*
 * Downloads one set of thumbnails for a media item. specs switches to the IO dispatcher and
 * fetches the thumbnail manifest with an authenticated edge SDK request. It picks the
 * medium-resolution BIF set, or the first set, and downloads all its thumbnails into the directory
 * from cacheDirProvider. A missing link, a failed fetch or a manifest without sets gives an empty
 * list.
 */
package com.evtetec.dmp.internal.thumbnails

import com.evtetec.dmp.internal.sdk.requestPreparers
import com.fentatia.player.bif.BifSpec
import com.evtetec.dmp.trickplay.sdk.downloadAllThumbnails
import com.jalvivik.core.networking.converters.moshi.MoshiConverter2
import com.jalnovo.sdk.MediaThumbnailLink
import com.jalnovo.sdk.ThumbnailManifest
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

class ThumbnailService(
    private val edgeSdk: EdgeSdk,
    private val cacheDirProvider: () -> File
) {

    /**
     * Registers the Joda time adapter so Joda time types in the manifest can be deserialized.
     */
    private val moshi = DefaultMoshiBuilderFactory.newBuilderInstance().run {
        add(JodaTimeAdapter())
        build()
    }

    private val moshiConverter: MoshiConverter2 = MoshiConverter2(moshi)

    /**
     * A null map adds nothing. The link's own headers are added before the fixed ones in
     * thumbnailManifest.
     */
    private fun IHeaders.addAll(headers: Map<String, String>?) {
        headers?.forEach { entry ->
            add(entry.key, entry.value)
        }
    }

    private suspend fun thumbnailManifest(
        mediaThumbnailLink: MediaThumbnailLink?,
        playbackRightsContext: String?,
        overrideAccessToken: String?
    ): ThumbnailManifest? {
        // Without a link or href there is no request, and specs then returns an empty list.
        val href = mediaThumbnailLink?.href ?: return null
        val headers = DefaultEdgeHeaders().apply {
            addAll(mediaThumbnailLink.headers)
            add("Authorization", "{accessToken}")
            add("x-playback-rights-authorization", playbackRightsContext ?: "")
        }
        val endpoint = Endpoint(
            url = href,
            method = mediaThumbnailLink.method.toHttpMethod(),
            headers = headers,
            completionTimeout = 15
        )
        // The override token is handed to the request preparers, and the manifest is always
        // requested with resolution MED.
        val request = SdkRequest(
            endpoint = endpoint,
            queryParams = listOf(QueryParam("resolution", "MED")),
            requestPreparers = edgeSdk.middlewareFactory.requestPreparers(overrideAccessToken),
            responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers(),
            body = StringRequestBody(null, null)
        )
        // Any failure while executing, reading or parsing is logged and turned into null instead
        // of propagating.
        return try {
            val response = edgeSdk.executeRequest(request).getOrThrow()
            val json = response.responseData?.readUtf8()
            moshiConverter.deserialize(json, ThumbnailManifest::class.java)
        } catch (e: Throwable) {
            logcat(LogPriority.ERROR) { "Failed to fetch thumbnail manifest${e.asLog()}" }
            null
        }
    }

    /**
     * Case-insensitive: "GET" or "get" give GET, and anything else, including null, gives POST.
     */
    private fun String?.toHttpMethod(): HttpMethod {
        return if (equals("get", ignoreCase = true)) HttpMethod.GET else HttpMethod.POST
    }

    suspend fun specs(
        mediaThumbnailLink: MediaThumbnailLink?,
        playbackRightsContext: String?,
        overrideAccessToken: String?
    ): List<BifSpec> {
        return withContext(Dispatchers.IO) {

            // Prefer the medium resolution set, otherwise fall back to the first one
            val thumbnailSet = thumbnailManifest(
                mediaThumbnailLink = mediaThumbnailLink,
                playbackRightsContext = playbackRightsContext,
                overrideAccessToken = overrideAccessToken
            )?.let {
                // A manifest with null or empty bifs yields null here, which ends in an empty
                // list.
                it.bifs?.firstOrNull { bifSet -> bifSet.resolution == ThumbnailResolution.MED }
                    ?: it.bifs?.getOrNull(0)
            } ?: return@withContext emptyList()

            // Download failures are not caught here and reach the caller of specs.
            thumbnailSet.downloadAllThumbnails(
                cacheDirProvider.invoke(),
                playbackRightsContext ?: ""
            )

        }
    }
}
