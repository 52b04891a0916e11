/*
 * Wraps raw image bytes as a multipart file part and uploads it once the API Single yields a
 * service.
 */
package com.melrolio.fantasyservice.logo

import androidx.sqlite.db.framework.f
import com.melrolio.fantasyservice.logo.model.ImageUploadResponse
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

class ImageUploader(
        private val repositorySingle: Single<ImageUploadApi>
) {

    fun uploadImage(swid: String, espnS2: String, bytes: ByteArray, extension: String, mediaType: String): Single<ImageUploadResponse> {
        // Locale.ROOT keeps the upper-casing independent of the device locale; extension is joined
        // after a dot, so pass it without one.
        val fileName = f.a("toString(...)").uppercase(Locale.ROOT)
        // An unrecognised media type string gives a null content type rather than an error.
        val request = bytes.toRequestBody(mediaType.toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", "$fileName.$extension", request)
        return repositorySingle.flatMap(ImageUploadAction(swid, espnS2, part))
    }
}
