/*
 * Classifies the image behind a content URI as static, animated or error, and holds the limits,
 * frame type and encoder helpers used by the GIF crop. getImageType routes by MIME type: JPEG is
 * treated as static without opening the stream. From API 28 every other type goes to ImageDecoder,
 * and below that WebP, PNG and GIF go to stream parsers that look for animation chunks or count
 * image descriptors. Failures are logged and mapped to GifKind.ERROR. estimateSizeKb and writeGif
 * both encode with AnimatedGifEncoder at quality 10 and repeat 0, so the estimate uses the same
 * settings as the written file.
 */
package com.solrotix.image.selector.gif

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import com.bumptech.glide.gifdecoder.GifDecoder
import com.evtetec.log.DevLog
import com.solrotix.image.selector.gif.encoder.AnimatedGifEncoder
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Ref

object GifUtils {

    fun getImageType(contentResolver: ContentResolver, uri: Uri): GifKind {
        return try {
            val type = contentResolver.getType(uri)
            // The JPEG check comes before the API check. From API 28, any other type, including an
            // unknown or null one, goes to ImageDecoder instead of ERROR; below API 28, an
            // unlisted or null type is ERROR.
            when {
                type == "image/jpeg" -> GifKind.STATIC
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> detectTypeWithImageDecoder(
                    contentResolver,
                    uri
                )

                type == "image/webp" -> detectWebpType(
                    contentResolver,
                    uri
                )

                type == "image/png" -> detectPngType(contentResolver, uri)
                type == "image/gif" -> detectGifType(contentResolver, uri)
                else -> GifKind.ERROR
            }
        } catch (e: IOException) {
            logError(e.message)
            GifKind.ERROR
        } catch (e: RuntimeException) {
            logError(e.message)
            GifKind.ERROR
        }
    }

    private fun logError(message: String?) {
        DevLog.error("Error checking if GIF is animated: $message")
    }

    private fun detectGifType(contentResolver: ContentResolver, uri: Uri): GifKind {
        // The return statements inside the use lambda are non-local returns, but use still closes
        // the stream on the way out.
        val inputStream = contentResolver.openInputStream(uri) ?: return GifKind.ERROR
        val frameCount = inputStream.use { stream ->
            try {
                // The 16-byte array is shared scratch space for the header, the logical screen
                // descriptor and each image descriptor.
                val info = ByteArray(16)
                if (!isGifHeader(stream, info)) return GifKind.ERROR
                // Read LSD to see if GCT present
                if (stream.read(info, 0, 7) != 7) return GifKind.ERROR
                val packed = info[4]
                val globalColorTableFlag = packed.toInt() and 0x80 != 0
                if (globalColorTableFlag) {
                    // The colour table has 2^(N+1) entries of 3 bytes, where N is the low three
                    // bits of the packed byte. Example: N=7 gives 1 shl 8 = 256 entries, so 768
                    // bytes are skipped.
                    val gctSize = prefix1 shl ((packed.toInt() and 0x07) + 1)
                    stream.skip((gctSize * 3).toLong())
                }
                countFrames(stream, info)
            } catch (e: IOException) {
                DevLog.error("Error counting GIF frames: ${e.message}")
                return GifKind.ERROR
            } catch (e: RuntimeException) {
                DevLog.error("Error counting GIF frames: ${e.message}")
                return GifKind.ERROR
            }
        }
        return when {
            // countFrames stops after a second image descriptor, so the count is 0, 1 or 2.
            frameCount <= 0 -> GifKind.ERROR
            frameCount == 1 -> GifKind.STATIC
            else -> GifKind.ANIMATED
        }
    }

    private fun isGifHeader(
        stream: InputStream,
        info: ByteArray
    ): Boolean {
        if (stream.read(info, 0, 6) != 6) return false

        val header = String(info, 0, 6, Charset.forName("ASCII"))
        return header == "GIF87a" || header == "GIF89a"
    }

    /**
     * Walks GIF blocks one introducer byte at a time. 0x21 is an extension: a label byte, then
     * length-prefixed sub-blocks ending at a zero byte. 0x2C is an image descriptor, and 0x3B or
     * end of stream stops the walk. Any other byte is read past and ignored.
     */
    private fun countFrames(stream: InputStream, scratch: ByteArray): Int {
        var hasBeenInLoop = true
        var frames = 0
        loop@ while (hasBeenInLoop) {
            when (stream.read()) {
                -1 -> hasBeenInLoop = false
                0x21 -> {
                    stream.read() // extension label
                    var size: Int
                    // read returns -1 at end of stream, which also ends the sub-block loop because
                    // the loop continues only while the value is above zero.
                    while ((stream.read().also { size = it }) > 0) {
                        stream.skip(size.toLong())
                    }
                }
                0x2C -> {
                    // The counter is incremented before the break, so a second descriptor yields
                    // 2.
                    if (++frames > 1) {
                        hasBeenInLoop = false
                        break@loop
                    }
                    // The descriptor's 9 bytes end with a packed byte whose top bit flags a local
                    // colour table, sized like the global one.
                    if (stream.read(scratch, 0, 9) != 9) continue@loop
                    val packedId = scratch[8]
                    if (packedId.toInt() and 0x80 != 0) {
                        val lctSize = prefix1 shl ((packedId.toInt() and 0x07) + 1)
                        stream.skip((lctSize * 3).toLong())
                    }
                    stream.read() // LZW minimum code size
                    var block: Int
                    while ((stream.read().also { block = it }) > 0) {
                        stream.skip(block.toLong())
                    }
                }
                0x3B -> hasBeenInLoop = false
            }
        }
        return frames
    }

    private fun detectTypeWithImageDecoder(contentResolver: ContentResolver, uri: Uri): GifKind {
        return try {
            // The result depends on AnimatedHeaderListener setting isAnimation.element during
            // decodeDrawable; if it stays false, the image is STATIC. The decoded drawable is
            // discarded.
            ImageDecoder.createSource(contentResolver, uri).let { source ->
                val isAnimation = Ref.BooleanRef()
                ImageDecoder.decodeDrawable(
                    source,
                    AnimatedHeaderListener(isAnimation)
                )
                if (isAnimation.element) GifKind.ANIMATED
                else GifKind.STATIC
            }
        } catch (e: IOException) {
            logError(e.message)
            GifKind.ERROR
        } catch (e: RuntimeException) {
            logError(e.message)
            GifKind.ERROR
        }
    }

    private fun detectPngType(contentResolver: ContentResolver, uri: Uri): GifKind {
        try {
            val input = contentResolver.openInputStream(uri) ?: return GifKind.ERROR
            return input.use { parseApngStream(it) }
        } catch (e: IOException) {
            logError(e.message)
            return GifKind.ERROR
        } catch (e: RuntimeException) {
            logError(e.message)
            return GifKind.ERROR
        }
    }

    /**
     * After the 8-byte signature, each PNG chunk is a 4-byte big-endian length, a 4-byte type, the
     * data and a 4-byte CRC. An acTL chunk found within 512 chunks means ANIMATED, and reaching
     * end of stream or the cap means STATIC. Example: a length of 13 skips 17 bytes.
     */
    private fun parseApngStream(stream: InputStream): GifKind {
        // Check PNG signature
        val sig = ByteArray(8)
        if (stream.read(sig) != 8 || !sig.contentEquals(ImageMagicBytes.PNG_MAGIC)) {
            return GifKind.ERROR
        }
        var safety = 0
        while (safety++ < 512) {
            val lengthBytes = ByteArray(4)
            val typeBytes = ByteArray(4)
            if (stream.read(lengthBytes) != 4) break
            if (stream.read(typeBytes) != 4) break
            val length =
                ByteBuffer.wrap(lengthBytes).order(ByteOrder.BIG_ENDIAN).int and Int.MAX_VALUE
            val type = String(typeBytes, StandardCharsets.US_ASCII)
            if (length < 0) return GifKind.ERROR
            if (type == "acTL") {
                return GifKind.ANIMATED
            }
            // Skip length + CRC(4)
            var remaining: Long = length.toLong()
            remaining += 4 // include CRC
            // skip may move fewer bytes than asked, so it is repeated; a result of zero or less is
            // treated as failure.
            while (remaining > 0) {
                val skipped = stream.skip(remaining)
                if (skipped <= 0) return GifKind.ERROR
                remaining -= skipped
            }
        }
        return GifKind.STATIC
    }

    private fun detectWebpType(contentResolver: ContentResolver, uri: Uri): GifKind {
        try {
            val input = contentResolver.openInputStream(uri) ?: return GifKind.ERROR
            return input.use { parseWebpStream(it) }
        } catch (e: IOException) {
            logError(e.message)
            return GifKind.ERROR
        } catch (e: RuntimeException) {
            logError(e.message)
            return GifKind.ERROR
        }
    }

    /**
     * A WebP file starts with "RIFF", a 4-byte size and "WEBP"; chunks follow as a 4-byte id and a
     * 4-byte little-endian length. An ANIM or ANMF chunk means animated.
     */
    private fun parseWebpStream(stream: InputStream): GifKind {
        val riff = ByteArray(12)
        if (stream.read(riff) != 12) return GifKind.ERROR

        // Check RIFF header
        if (!riff.copyOfRange(0, 4).contentEquals(ImageMagicBytes.RIFF_MAGIC) ||
            !riff.copyOfRange(8, 12).contentEquals(ImageMagicBytes.WEBP_MAGIC)
        ) return GifKind.ERROR

        var safety = 0
        while (safety++ < 512) {
            val chunkIdBytes = ByteArray(4)
            val chunkLenBytes = ByteArray(4)
            if (stream.read(chunkIdBytes) != 4) break
            if (stream.read(chunkLenBytes) != 4) break
            val chunkId = chunkIdBytes.toString(Charsets.US_ASCII)
            val length =
                ByteBuffer.wrap(chunkLenBytes).order(ByteOrder.LITTLE_ENDIAN).int and Int.MAX_VALUE
            if (length < 0) return GifKind.ERROR
            if (chunkId == "ANIM" || chunkId == "ANMF") return GifKind.ANIMATED

            // Skip chunk data with padding
            var remaining: Long = length.toLong()
            // Chunk data is padded to an even length, so an odd length such as 13 skips 14 bytes.
            if (length and 1 == 1) remaining += 1 // padding
            while (remaining > 0) {
                val skipped = stream.skip(remaining)
                if (skipped <= 0) return GifKind.ERROR
                remaining -= skipped
            }
        }
        return GifKind.STATIC
    }

    private const val prefix1 = 1
    /**
     * Compared directly with the kilobyte figure returned by estimateSizeKb.
     */
    const val MAX_GIF_SIZE_KB = 921.6f
    /**
     * Rescaling stops once a side is at or below this value, and scaled sides are never set below
     * it.
     */
    const val MIN_DIMENSION = 100
    const val MAX_OPTIMIZATION_ATTEMPTS = 3
    /**
     * Each frame-dropping pass keeps this fraction of the frames, rounded down.
     */
    const val FRAME_REDUCTION_RATIO = 0.85f
    const val MIN_FRAMES = 10

    /**
     * Allocates new arrays and bitmaps for every request with no pooling; bitmaps handed back are
     * recycled, and arrays are left to garbage collection.
     */
    class GifBitmapProvider : GifDecoder.BitmapProvider {
        override fun obtainByteArray(size: Int): ByteArray {
            return ByteArray(size)
        }

        override fun obtainIntArray(size: Int): IntArray {
            return IntArray(size)
        }

        override fun obtain(
            width: Int,
            height: Int,
            config: Bitmap.Config
        ): Bitmap {
            return Bitmap.createBitmap(width, height, config)
        }

        override fun release(bitmap: Bitmap) {
            bitmap.recycle()
        }

        override fun release(byteArray: ByteArray) {
            // Do nothing
        }

        override fun release(intArray: IntArray) {
            // Do nothing
        }
    }

    data class GifFrame(
        val bitmap: Bitmap,
        val delayMs: Int
    )

    /**
     * Encodes at most the first 30 frames, takes the average bytes per frame with integer
     * division, multiplies by the total frame count and divides by 1024. Example: 614400 bytes for
     * 30 frames is 20480 per frame, so 60 frames estimate 1200 KB.
     */
    fun estimateSizeKb(frames: List<GifFrame>): Float {
        if (frames.isEmpty()) return 0f

        val sample = frames.take(minOf(30, frames.size))
        val bytes = if (sample.isEmpty()) {
            0L
        } else {
            val out = ByteArrayOutputStream()
            val enc = AnimatedGifEncoder().apply {
                setRepeat(0)
                setQuality(10)
                start(out)
            }
            sample.forEach { f ->
                enc.setDelay(Math.round(f.delayMs / 10f))
                enc.addFrame(f.bitmap)
            }
            enc.finish()
            out.size().toLong() / sample.size
        }
        return (bytes * frames.size) / 1024f
    }

    /**
     * An empty list returns before start, so nothing is written. The stream is not closed here and
     * stays owned by the caller; finish must run after the last frame to end the file.
     */
    fun writeGif(frames: List<GifFrame>, output: FileOutputStream) {
        if (frames.isEmpty()) return
        val encoder = AnimatedGifEncoder().apply {
            setRepeat(0)
            setQuality(10)
            start(output)
        }
        frames.forEach { frame ->
            val centiseconds = Math.round(frame.delayMs / 10f)
            encoder.setDelay(centiseconds)
            encoder.addFrame(frame.bitmap)
        }
        encoder.finish()
    }

}
