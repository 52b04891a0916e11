/*
 * Runs one image upload against an ImageUploadApi, sending both session values as cookies and the
 * fixed domain lm; as a function type, it plugs into Single.flatMap.
 */
package com.melrolio.fantasyservice.logo

import com.melrolio.fantasyservice.logo.model.ImageUploadResponse
import io.reactivex.Single
import okhttp3.MultipartBody

internal class ImageUploadAction(
    private val swid: String,
    private val espnS2: String,
    private val file: MultipartBody.Part
) : (ImageUploadApi) -> Single<ImageUploadResponse> {

    override fun invoke(repo: ImageUploadApi): Single<ImageUploadResponse> =
        repo.uploadImage("SWID=$swid", "espn_s2=$espnS2", "lm", file)
            .doOnSuccess { }
            .doOnError { }
}
