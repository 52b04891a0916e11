/*
 * Extends a video renderer with its own input-buffer sizing and codec-reuse check.
 * getCodecMaxValues(codecInfo, format, streamFormats) computes a maximum width, height and input
 * size and stores it in a field that canReuseCodec reads, so it must have run before
 * canReuseCodec, when the field is still null. Input sizes come from getBamMaxInputSize, which
 * prefers the size carried by the format and otherwise falls back to getCodecMaxInputSize.
 */
package com.fentatia.player.exo.renderer;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.mediacodec.t;
import com.google.android.exoplayer2.mediacodec.x;
import com.google.android.exoplayer2.video.h_2;

import timber.log.a_2;

class BamDoviOptimizedBufferMediaCodecVideoRenderer extends BamMediaCodecVideoRenderer {

    /**
     * Holds the last result of the three-argument getCodecMaxValues and is null before that
     * method's first call.
     */
    private h_2.b_2 codecMaxValues;

    public BamDoviOptimizedBufferMediaCodecVideoRenderer(Context context,
                                                         x mediaCodecSelector,
                                                         long allowedJoiningTimeMs, boolean enableDecoderFallback,
                                                         Handler eventHandler, com.google.android.exoplayer2.video.x eventListener, int maxDroppedFramesToNotify) {
        super(context, mediaCodecSelector, allowedJoiningTimeMs, enableDecoderFallback, eventHandler, eventListener, maxDroppedFramesToNotify);
    }

    /**
     * Returns -1 when either dimension is -1. Otherwise one specific mime type is sized from width
     * times height, and every other type is delegated to the superclass.
     */
    public static int getCodecMaxInputSize(t codecInfo, Format format) {
        int width = format.r;
        int height = format.s_2;
        if (width == -1 || height == -1) {
            return -1;
        }
        String mimeType = format.m != null ? format.m : "video/x-unknown";
        if ("video/dolby-vision".equals(mimeType)) {
            a_2.b("mimeType VIDEO_DOLBY_VISION handled as suggested by Dolby");
            return getMaxSampleSize((width * height), 2);
        }
        return BamMediaCodecVideoRenderer.getCodecMaxInputSize(codecInfo, format);

    }

    private h_2.b_2 getCodecMaxValues() {
        return codecMaxValues;
    }


    @Override
    public DecoderReuseEvaluation canReuseCodec(t codecInfo,
                                                Format oldFormat,
                                                Format newFormat) {

        // Starts from the evaluation's e value, then ORs in this renderer's own resolution and
        // input-size checks.
        DecoderReuseEvaluation evaluation = codecInfo.f(oldFormat, newFormat);
        int result = evaluation.e;

        if (newFormat.r > getCodecMaxValues().a
                || newFormat.s_2 > getCodecMaxValues().b) {
            // discard reason: max video resolution exceeded
            result |= 0x100;
        }

        int newFormatMaxCodecInputSize = getBamMaxInputSize(codecInfo, newFormat);
        int maxCodecInputSize = getCodecMaxValues().c;

        if (newFormatMaxCodecInputSize > maxCodecInputSize) {
            // discard reason: max input size exceeded
            result |= 0x40;
        }

        // If any bit is set in result, the fourth argument becomes 0; with no bits set, the
        // evaluation's d value passes through unchanged.
        return new DecoderReuseEvaluation(codecInfo.a,
                oldFormat,
                newFormat,
                result != 0 ? 0 : evaluation.d,
                result);
    }

    /**
     * Example: format.n of 100000 with format.o holding arrays of 20 and 8 bytes gives 100028;
     * format.n of -1 falls back to getCodecMaxInputSize, which may itself return -1.
     */
    public int getBamMaxInputSize(t codecInfo, Format format) {
        if (format.n != -1) {
            int csdInitSize = 0;
            for (int i = 0; i < format.o.size(); i++) {
                csdInitSize += format.o.get(i).length;
            }

            return format.n + csdInitSize;
        } else {
            return getCodecMaxInputSize(codecInfo, format);
        }
    }

    @Override
    public h_2.b_2 getCodecMaxValues(t codecInfo,
                                    Format format, Format[] streamFormats) {
        int maxWidth = format.r;
        int maxHeight = format.s_2;
        int maxInputSize = getBamMaxInputSize(codecInfo, format);
        // A single stream format gets 50% headroom, capped by getCodecMaxInputSize: 100000 becomes
        // 150000, then 120000 if that is the cap. A cap of -1 leaves 100000 unscaled.
        if (streamFormats.length == 1) {
            if (maxInputSize != -1) {
                int multipliedCodecMaxInputSize = (int) (maxInputSize * 1.5f);
                int codecMaxInputSize = getCodecMaxInputSize(codecInfo, format);
                if (codecMaxInputSize != -1) {
                    maxInputSize = Math.min(multipliedCodecMaxInputSize, codecMaxInputSize);
                }
            }

            codecMaxValues = new h_2.b_2(maxWidth, maxHeight, maxInputSize);
            return codecMaxValues;
        }


        boolean haveUnknownDimensions = false;
        for (Format streamFormat : streamFormats) {
            Format localNewFormat = streamFormat;
            // When the main format has a y value and the stream format has none, a copy of the
            // stream format carrying that value is compared instead.
            if (format.y != null && streamFormat.y == null) {
                localNewFormat = streamFormat.c().L(format.y).G();
            }

            // Only stream formats whose comparison gives a nonzero d widen the maxima; the rest
            // are skipped.
            if (codecInfo.f(format, localNewFormat).d != 0) {

                haveUnknownDimensions |=
                        localNewFormat.r == -1
                                || localNewFormat.s_2 == -1;

                maxWidth = Math.max(maxWidth, localNewFormat.r);
                maxHeight = Math.max(maxHeight, localNewFormat.s_2);
                maxInputSize = Math.max(maxInputSize, getBamMaxInputSize(codecInfo, localNewFormat));
            }
        }

        // If any counted stream has an unknown dimension, the maxima grow to getCodecMaxSize and
        // the input size is recomputed for a copy of format rebuilt at those dimensions. A null
        // size leaves the values as they are.
        if (haveUnknownDimensions) {
            a_2.h("Resolutions unknown. Codec max resolution: " + maxWidth + "x" + maxHeight);
            Point codecMaxSize = getCodecMaxSize(codecInfo, format);
            if (codecMaxSize != null) {
                maxWidth = Math.max(maxWidth, codecMaxSize.x);
                maxHeight = Math.max(maxHeight, codecMaxSize.y);
                maxInputSize = Math.max(maxInputSize, getCodecMaxInputSize(
                        codecInfo, format.c().n0(maxWidth).S(maxHeight).G()));
                a_2.h("Codec max resolution adjusted to: " + maxWidth + "x" + maxHeight);
            }
        }

        codecMaxValues = new h_2.b_2(maxWidth, maxHeight, maxInputSize);
        return codecMaxValues;
    }
}
