/*
 * Turns a base64 data URI into a content Uri. decodeImage extracts and decodes the payload,
 * createImageFile writes it to one fixed file in an images folder under filesDir, and FileProvider
 * serves that file with the package name as authority. Because the name is fixed, each call
 * overwrites the last image.
 */
package com.evtetec.mvi.view.helper.app

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern
import javax.inject.Inject

const val IMAGE_DIR = "images"
const val SHARE_IMAGE = "espnshareimage.png"
const val IMAGE_PATTERN = "^(data:)([\\w/+]+);(charset=[\\w-]+|base64).*,(.*)"
/**
 * Group 4 is the text after the last comma, so "data:image/png;base64,AAAA" gives "AAAA"; input
 * without the data: shape gives null.
 */
const val IMAGE_MATCH_GROUP = 4

// TODO: Create a Dispatcher
class FileHelper @Inject constructor(private val application: Application) {

    private fun createFile(parent: File, path: String): File {
        return File("$parent${File.separator}$path").apply {
            parentFile?.mkdirs()
        }
    }

    private fun createFile(path: String): File = File(application.filesDir, path)

    private fun createImageFile(decodedImage: ByteArray): File =
        createFile(createFile(IMAGE_DIR), SHARE_IMAGE).writeToFile(decodedImage)

    private fun decodeImage(encodedImage: String): ByteArray? {
        val matcher = Pattern.compile(IMAGE_PATTERN).matcher(encodedImage)

        return if (matcher.matches()) {
            Base64.decode(matcher.group(IMAGE_MATCH_GROUP), 0)
        } else {
            null
        }
    }

    private fun File.writeToFile(byteArray: ByteArray): File {
        if (!exists()) {
            createNewFile()
        }

        // Opening the stream truncates the file, so a shorter image leaves no bytes of the old
        // one.
        FileOutputStream(this).apply {
            write(byteArray)
            flush()
            close()
        }

        return this
    }

    fun createImageUri(encodedImage: String): Uri? {
        return decodeImage(encodedImage)?.let { bytes ->
            FileProvider.getUriForFile(application, application.packageName, createImageFile(bytes))
        }
    }
}
