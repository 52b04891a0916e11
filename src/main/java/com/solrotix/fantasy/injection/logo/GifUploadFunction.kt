/*
 * Uploads a GIF file for a signed-in session; LogoUploadRepository.saveFile runs it through
 * flatMap on the session.
 */
package com.solrotix.fantasy.injection.logo

import com.evtetec.mydisney.OneIdSession
import com.melrolio.fantasyservice.logo.model.ImageUploadResponse
import io.reactivex.Single
import java.io.File

class GifUploadFunction(
    private val repository: LogoUploadRepository,
    private val gifFile: File,
) : (OneIdSession) -> Single<ImageUploadResponse> {
    /**
     * The file is read fully into memory only when the session arrives, and a read failure becomes
     * an error of the upload.
     */
    override fun invoke(session: OneIdSession): Single<ImageUploadResponse> =
        repository.uploadService.uploadImage(
            swid = session.swid,
            espnS2 = session.s2Token,
            bytes = gifFile.readBytes(),
            extension = "gif",
            mediaType = "image/gif",
        )
}
