/*
 * Uploads a bitmap as a JPEG for a signed-in session; LogoUploadRepository.saveBitmap runs it
 * through flatMap once the session is available.
 */
package com.solrotix.fantasy.injection.logo

import android.graphics.Bitmap
import com.evtetec.mydisney.OneIdSession
import com.melrolio.fantasyservice.logo.model.ImageUploadResponse
import io.reactivex.Single
import java.io.ByteArrayOutputStream

class JpegUploadFunction(
    private val repository: LogoUploadRepository,
    private val image: Bitmap,
) : (OneIdSession) -> Single<ImageUploadResponse> {
    override fun invoke(session: OneIdSession): Single<ImageUploadResponse> =
        repository.uploadService.uploadImage(
            swid = session.swid,
            espnS2 = session.s2Token,
            bytes =
            ByteArrayOutputStream()
                .apply {
                    // Quality 100 is the top of the 0 to 100 scale of Bitmap.compress, and the
                    // whole encoded image is held in memory before upload.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, this)
                }.toByteArray(),
            extension = "jpg",
            mediaType = "image/jpeg",
        )
}
