package com.fentatia.player.util

import io.reactivex.Single
import org.apache.commons.io.IOUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class SimpleDownloader(val cacheDirectory: File) {
    /**
     * The work only runs when the Single is subscribed, and each subscription downloads again.
     */
    fun downloadToFile(url: URL): Single<File> {
        return Single.fromCallable<File> {
            // Opens an InputStream to the URL
            val bf = BufferedInputStream(url.openStream())

            // Opens a FileOutputStream to the cacheDirectory
            val file = File(cacheDirectory, url.hashCode().toString())

            // The file name comes from url.hashCode(), so downloading the same URL again
            // overwrites the earlier file.
            val fout = FileOutputStream(file)

            // Uses IOUtils.copy from Apache Commons IO to copy the stream
            IOUtils.copy(bf, fout)
            fout.flush()

            // Close streams and return file
            fout.close()
            // If the copy throws, neither stream is closed and the Single fails with that error.
            bf.close()

            file
        }
    }
}
