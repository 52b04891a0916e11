/*
 * Turns a base64 data URI into a shareable content Uri. createImageUri decodes the payload and
 * writes it to one fixed file name under the app's files/images directory, so each call overwrites
 * the previous image. It then asks FileProvider for a Uri, using the package name as authority.
 */
package com.evtetec.helper.app

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern
import javax.inject.Inject

private const val IMAGE_DIR = "images"
private const val SHARE_IMAGE = "espnshareimage.png"

/**
 * Group 4 is the text after the last comma, because the greedy .* before it takes everything up to
 * that comma. For example, "data:image/png;base64,AAAA" yields "AAAA".
 */
private const val IMAGE_PATTERN = "^(data:)([\\w/+]+);(charset=[\\w-]+|base64).*,(.*)"
private const val IMAGE_MATCH_GROUP = 4

class FileHelper @Inject constructor(private val application: Application) {

    fun createImageUri(encodedImage: String): Uri? =
        encodedImage.decodeImage()?.let { decoded ->
            FileProvider.getUriForFile(
                application,
                application.packageName,
                application.createFile(IMAGE_DIR).createImageFile(decoded)
            )
        }

    private fun String.decodeImage(): ByteArray? =
        Pattern.compile(IMAGE_PATTERN).matcher(this).run {
            if (matches()) {
                Base64.decode(group(IMAGE_MATCH_GROUP), Base64.DEFAULT)
            } else {
                null
            }
        }

    private fun File.createImageFile(decodedImage: ByteArray) = createFile(SHARE_IMAGE).writeToFile(decodedImage)

    private fun Application.createFile(path: String) =
        File(this.filesDir, path)

    private fun File.createFile(path: String) =
        "${this}${File.separator}$path".let { File(it) }.apply {
            // Creates any missing parent directories so the file can be written.
            parentFile?.mkdirs()
        }

    private fun File.writeToFile(byteArray: ByteArray) = apply {
        if (!exists()) {
            createNewFile()
        }
        FileOutputStream(this).apply {
            write(byteArray)
            flush()
            close()
        }
    }

}
