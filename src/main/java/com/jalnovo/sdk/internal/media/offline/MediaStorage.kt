package com.jalnovo.sdk.internal.media.offline

import android.content.Context
import android.util.Base64
import com.jalnovo.sdk.internal.media.ExoCachedMedia
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.offline.DownloadSettings
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The store of the cached media, by content identifier, with the download settings (the defaults:
 * nothing sets others) and the old offline licenses that could not be released yet (kept in the
 * SDK's preferences, so a later run can release them).
 */
internal class MediaStorage @Inject constructor(context: Context) {

    private val media = ConcurrentHashMap<ContentIdentifier, ExoCachedMedia>()

    private val preferences = context.getSharedPreferences("jalnovo_sdk_offline_media", Context.MODE_PRIVATE)

    fun getAll(transaction: ServiceTransaction): Single<List<ExoCachedMedia>> = Single.fromCallable { media.values.toList() }

    fun get(transaction: ServiceTransaction, id: ContentIdentifier): Maybe<ExoCachedMedia> = Maybe.fromCallable { media[id] }

    fun getDownloadSettings(transaction: ServiceTransaction): Single<DownloadSettings> = Single.just(DownloadSettings())

    /**
     * Keeps [license] and [audioLicense] of [mediaId] to be released later, permanently or not.
     */
    fun markLicenseForRemoval(
        transaction: ServiceTransaction,
        mediaId: ContentIdentifier,
        license: ByteArray,
        audioLicense: ByteArray,
        isPermanent: Boolean
    ): Completable = Completable.fromAction {
        val key = "$LICENSE_FOR_REMOVAL$mediaId"
        val licenses = preferences.getStringSet(key, emptySet()).orEmpty() +
            listOf(license, audioLicense).filter { it.isNotEmpty() }.map { "$isPermanent:${Base64.encodeToString(it, Base64.NO_WRAP)}" }
        preferences.edit().putStringSet(key, licenses).apply()
        transaction.d(this, "MediaStorage", "Marked ${licenses.size} licenses of $mediaId for removal.", false)
    }

    private companion object {
        const val LICENSE_FOR_REMOVAL = "licenseForRemoval:"
    }
}
