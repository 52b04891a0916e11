package com.solrotix.image.selector.gif.encoder

import android.graphics.Bitmap
import java.io.IOException
import java.io.OutputStream

/**
 * Writes an animated GIF (GIF89a) frame by frame: start() writes the header, each addFrame() one
 * image with its own 256-colour table, finish() the trailer. Every frame is drawn at the size of
 * the first one.
 */
class AnimatedGifEncoder {
    private var output: OutputStream? = null
    private var started = false
    private var firstFrame = true
    private var width = 0
    private var height = 0

    // Loop count for the NETSCAPE2.0 block: 0 loops forever, -1 writes no loop block.
    private var repeat = -1

    // Frame delay in hundredths of a second, as the graphic control extension stores it.
    private var delay = 0

    // Sampling step of the colour quantizer: 1 reads every pixel, higher values fewer.
    private var sample = 10

    fun setRepeat(iterations: Int) {
        if (iterations >= 0) {
            repeat = iterations
        }
    }

    fun setQuality(quality: Int) {
        sample = quality.coerceAtLeast(1)
    }

    /**
     * Delay of the frames added next, in hundredths of a second.
     */
    fun setDelay(centiseconds: Int) {
        delay = centiseconds.coerceIn(0, 0xFFFF)
    }

    fun start(os: OutputStream): Boolean {
        output = os
        firstFrame = true
        return try {
            writeString("GIF89a")
            started = true
            true
        } catch (e: IOException) {
            false
        }
    }

    fun addFrame(bitmap: Bitmap?): Boolean {
        val out = output
        if (bitmap == null || !started || out == null) return false
        return try {
            if (firstFrame) {
                width = bitmap.width
                height = bitmap.height
                writeLogicalScreenDescriptor()
                if (repeat >= 0) writeNetscapeExtension()
            }
            val pixels = readPixels(bitmap)
            val palette = ColorPalette.build(pixels, sample)
            val indexed = ByteArray(pixels.size) { palette.indexOf(pixels[it]).toByte() }
            writeGraphicControlExtension()
            writeImageDescriptor()
            out.write(palette.table)
            LzwWriter(indexed, COLOR_DEPTH).encode(out)
            firstFrame = false
            true
        } catch (e: IOException) {
            false
        }
    }

    fun finish(): Boolean {
        val out = output ?: return false
        if (!started) return false
        started = false
        return try {
            out.write(0x3B)
            out.flush()
            true
        } catch (e: IOException) {
            false
        } finally {
            output = null
        }
    }

    /**
     * The frame as packed RGB at the size of the first frame; a bitmap of another size is scaled
     * to it.
     */
    private fun readPixels(bitmap: Bitmap): IntArray {
        val source =
            if (bitmap.width != width || bitmap.height != height) {
                Bitmap.createScaledBitmap(bitmap, width, height, true)
            } else {
                bitmap
            }
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        for (i in pixels.indices) {
            pixels[i] = pixels[i] and 0xFFFFFF
        }
        return pixels
    }

    private fun writeLogicalScreenDescriptor() {
        writeShort(width)
        writeShort(height)
        // No global colour table: every frame carries its own.
        write(0x00)
        write(0)
        write(0)
    }

    private fun writeNetscapeExtension() {
        write(0x21)
        write(0xFF)
        write(11)
        writeString("NETSCAPE2.0")
        write(3)
        write(1)
        writeShort(repeat)
        write(0)
    }

    private fun writeGraphicControlExtension() {
        write(0x21)
        write(0xF9)
        write(4)
        // Disposal 2 (restore to background) and no transparent colour.
        write(0x08)
        writeShort(delay)
        write(0)
        write(0)
    }

    private fun writeImageDescriptor() {
        write(0x2C)
        writeShort(0)
        writeShort(0)
        writeShort(width)
        writeShort(height)
        // Local colour table of 2^(COLOR_DEPTH) entries, not interlaced.
        write(0x80 or (COLOR_DEPTH - 1))
    }

    private fun write(value: Int) {
        output?.write(value)
    }

    private fun writeShort(value: Int) {
        write(value and 0xFF)
        write((value shr 8) and 0xFF)
    }

    private fun writeString(value: String) {
        value.forEach { write(it.code) }
    }

    /**
     * Up to 256 colours found by median cut over a sample of the frame's pixels; each pixel maps to
     * the nearest of them.
     */
    private class ColorPalette(private val colors: IntArray) {
        // Nearest palette index per 15-bit colour, filled as colours are met.
        private val lookup = IntArray(1 shl 15) { -1 }

        val table: ByteArray =
            ByteArray(PALETTE_SIZE * 3).also { bytes ->
                colors.forEachIndexed { i, c ->
                    bytes[i * 3] = (c shr 16 and 0xFF).toByte()
                    bytes[i * 3 + 1] = (c shr 8 and 0xFF).toByte()
                    bytes[i * 3 + 2] = (c and 0xFF).toByte()
                }
            }

        fun indexOf(rgb: Int): Int {
            val key = (rgb shr 9 and 0x7C00) or (rgb shr 6 and 0x3E0) or (rgb shr 3 and 0x1F)
            val cached = lookup[key]
            if (cached >= 0) return cached
            val r = rgb shr 16 and 0xFF
            val g = rgb shr 8 and 0xFF
            val b = rgb and 0xFF
            var best = 0
            var bestDistance = Int.MAX_VALUE
            for (i in colors.indices) {
                val c = colors[i]
                val dr = (c shr 16 and 0xFF) - r
                val dg = (c shr 8 and 0xFF) - g
                val db = (c and 0xFF) - b
                val distance = dr * dr + dg * dg + db * db
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = i
                }
            }
            lookup[key] = best
            return best
        }

        companion object {
            fun build(pixels: IntArray, step: Int): ColorPalette {
                val sampled = IntArray((pixels.size + step - 1) / step) { pixels[it * step] }
                val boxes = mutableListOf(sampled)
                // Splits the box with the widest channel range at its median until there are
                // enough boxes or none can be split.
                while (boxes.size < PALETTE_SIZE) {
                    var widest = -1
                    var widestRange = 0
                    var widestShift = 0
                    boxes.forEachIndexed { i, box ->
                        if (box.size < 2) return@forEachIndexed
                        for (shift in intArrayOf(16, 8, 0)) {
                            var min = 255
                            var max = 0
                            for (c in box) {
                                val v = c shr shift and 0xFF
                                if (v < min) min = v
                                if (v > max) max = v
                            }
                            if (max - min > widestRange) {
                                widestRange = max - min
                                widest = i
                                widestShift = shift
                            }
                        }
                    }
                    if (widest < 0) break
                    val shift = widestShift
                    val sorted = boxes[widest].sortedBy { it shr shift and 0xFF }
                    val half = sorted.size / 2
                    boxes[widest] = sorted.subList(0, half).toIntArray()
                    boxes.add(sorted.subList(half, sorted.size).toIntArray())
                }
                val colors = boxes.filter { it.isNotEmpty() }.map { box ->
                    var r = 0L
                    var g = 0L
                    var b = 0L
                    for (c in box) {
                        r += c shr 16 and 0xFF
                        g += c shr 8 and 0xFF
                        b += c and 0xFF
                    }
                    val n = box.size
                    ((r / n).toInt() shl 16) or ((g / n).toInt() shl 8) or (b / n).toInt()
                }.ifEmpty { listOf(0) }
                return ColorPalette(colors.toIntArray())
            }
        }
    }

    /**
     * GIF's variable-width LZW over the colour indices, written as data sub-blocks of at most 255
     * bytes.
     */
    private class LzwWriter(private val indices: ByteArray, private val initCodeSize: Int) {
        private val block = ByteArray(255)
        private var blockSize = 0
        private var bitBuffer = 0
        private var bitCount = 0

        fun encode(out: OutputStream) {
            out.write(initCodeSize)
            val clearCode = 1 shl initCodeSize
            val endCode = clearCode + 1
            var codeSize = initCodeSize + 1
            var nextCode = endCode + 1
            // Dictionary of (prefix code, next index) pairs to codes.
            val dictionary = HashMap<Int, Int>()
            writeCode(out, clearCode, codeSize)
            if (indices.isNotEmpty()) {
                var prefix = indices[0].toInt() and 0xFF
                for (i in 1 until indices.size) {
                    val k = indices[i].toInt() and 0xFF
                    val key = (prefix shl 8) or k
                    val existing = dictionary[key]
                    if (existing != null) {
                        prefix = existing
                        continue
                    }
                    writeCode(out, prefix, codeSize)
                    if (nextCode < MAX_CODES) {
                        dictionary[key] = nextCode
                        if (nextCode == (1 shl codeSize) && codeSize < MAX_BITS) codeSize++
                        nextCode++
                    } else {
                        writeCode(out, clearCode, codeSize)
                        dictionary.clear()
                        codeSize = initCodeSize + 1
                        nextCode = endCode + 1
                    }
                    prefix = k
                }
                writeCode(out, prefix, codeSize)
                // The decoder adds its pending entry on reading that last code, and widens its
                // codes when the table reaches the next power of two.
                if (nextCode == (1 shl codeSize) && codeSize < MAX_BITS) codeSize++
            }
            writeCode(out, endCode, codeSize)
            if (bitCount > 0) addByte(out, bitBuffer and 0xFF)
            flushBlock(out)
            // Block terminator.
            out.write(0)
        }

        private fun writeCode(out: OutputStream, code: Int, size: Int) {
            bitBuffer = bitBuffer or (code shl bitCount)
            bitCount += size
            while (bitCount >= 8) {
                addByte(out, bitBuffer and 0xFF)
                bitBuffer = bitBuffer ushr 8
                bitCount -= 8
            }
        }

        private fun addByte(out: OutputStream, value: Int) {
            block[blockSize++] = value.toByte()
            if (blockSize == 255) flushBlock(out)
        }

        private fun flushBlock(out: OutputStream) {
            if (blockSize > 0) {
                out.write(blockSize)
                out.write(block, 0, blockSize)
                blockSize = 0
            }
        }
    }

    private companion object {
        const val COLOR_DEPTH = 8
        const val PALETTE_SIZE = 1 shl COLOR_DEPTH
        const val MAX_BITS = 12
        const val MAX_CODES = 1 shl MAX_BITS
    }
}
