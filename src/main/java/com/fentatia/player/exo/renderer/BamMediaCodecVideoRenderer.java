/*
 * Extends the Media3 video renderer to size codec buffers and choose decoders. The overridden
 * getCodecMaxValues takes the largest width, height and input size over the stream formats a codec
 * could be reused for. When any of those sizes is unknown, it widens them with a guessed decode
 * size from getCodecMaxSize and a fresh estimate from getCodecMaxInputSize, which turns a pixel
 * count into bytes through getMaxSampleSize. The overridden supportsFormat gives a rejected format
 * a second check against tunneling decoders listed by getDecoderInfos. The HEVC compression ratio
 * is a static field shared by all instances and overwritten by each constructor call.
 */
package com.fentatia.player.exo.renderer;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.util.Pair;
import android.view.Display;

import androidx.media3.common.Format;
import androidx.media3.common.util.CodecSpecificDataUtil;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.RegularImmutableList;

import java.util.HashMap;
import java.util.List;

public class BamMediaCodecVideoRenderer extends MediaCodecVideoRenderer {
    /**
     * The application context is kept rather than the one passed in, so the renderer does not hold
     * on to a shorter-lived context such as an Activity; it is later handed to the display check
     * that orders decoders.
     */
    private final Context context;
    /**
     * When true, supportsFormat gives a format whose subtype the base renderer rejected a second
     * check against tunneling decoders.
     */
    final boolean requiresTunnelingDecoder;
    /**
     * Divisor for HEVC in getCodecMaxInputSize; because it is static and set by each constructor,
     * every instance and every static caller uses the value from the most recently built renderer.
     */
    static int minUHDCompressionRatio = 2;
    /**
     * Candidate long edges, largest first, that getCodecMaxSize tries in order when stream
     * resolutions are unknown.
     */
    protected static final int[] STANDARD_LONG_EDGE_VIDEO_PX = {1920, 1600, 1440, 1280, 960, 854, 640, 540, 480};
    /**
     * Headroom multiplier applied to a single format's declared max input size before it is capped
     * by the codec estimate.
     */
    protected static final float INITIAL_FORMAT_MAX_INPUT_SIZE_SCALE_FACTOR = 1.5f;
    public static final int DEFAULT_MIN_UHD_COMPRESSION_RATIO = 2;

    /**
     * Holds the display query that needs API 26 or later; callers must check Util.SDK_INT first,
     * as getDecoderInfos does.
     */
    public static final class Api26 {
        private Api26() {
        }

        /**
         * Returns true only when the default display reports HDR and lists HDR type 1 among its
         * supported types; a missing display service, a missing display or a non-HDR display all
         * give false.
         */
        public static boolean doesDisplaySupportDolbyVision(Context context) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
            // Display ID 0 is Display.DEFAULT_DISPLAY.
            Display display = displayManager != null ? displayManager.getDisplay(0) : null;
            if (display != null && display.isHdr()) {
                for (int hdrType : display.getHdrCapabilities().getSupportedHdrTypes()) {
                    // 1 is the Dolby Vision HDR type
                    if (hdrType == 1) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Passes the standard arguments to the Media3 renderer and keeps the two extra ones;
     * minUHDCompressionRatio goes into the static field, so it changes getCodecMaxInputSize
     * results for all instances.
     */
    public BamMediaCodecVideoRenderer(Context context, MediaCodecSelector mediaCodecSelector, long allowedJoiningTimeMs, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener, int maxDroppedFramesToNotify, boolean requiresTunnelingDecoder, int minUHDCompressionRatio) {
        super(context, mediaCodecSelector, allowedJoiningTimeMs, enableDecoderFallback, eventHandler, eventListener, maxDroppedFramesToNotify);
        this.context = context.getApplicationContext();
        this.requiresTunnelingDecoder = requiresTunnelingDecoder;
        BamMediaCodecVideoRenderer.minUHDCompressionRatio = minUHDCompressionRatio;
    }

    /**
     * Estimates the largest compressed sample a decoder should accept, in bytes, or returns -1
     * when width or height is unknown or the MIME type has no rule. Example: 1920x1080 HEVC with
     * ratio 2 gives 2073600 * 3 / 4 = 1555200.
     */
    public static int getCodecMaxInputSize(MediaCodecInfo codecInfo, Format format) {
        int codecMaxInputSize;
        if (format.width != -1 && format.height != -1) {
            String mimeType = format.sampleMimeType;
            if (mimeType == null) {
                mimeType = "video/x-unknown";
            }
            // The video/dolby-vision type has no size rule of its own, so it is mapped to AVC or
            // HEVC from the codec profile, and HEVC is assumed when the profile cannot be parsed.
            // A null sampleMimeType skips this and ends in the default case.
            if ("video/dolby-vision".equals(format.sampleMimeType)) {
                HashMap<MediaCodecUtil.CodecKey, List<MediaCodecInfo>> decoderInfosCache = MediaCodecUtil.decoderInfosCache;
                Pair<Integer, Integer> codecProfileAndLevel = CodecSpecificDataUtil.getCodecProfileAndLevel(format);
                if (codecProfileAndLevel != null) {
                    int profile = ((Integer) codecProfileAndLevel.first).intValue();
                    // Dolby Vision profiles carried in AVC are sized like AVC, the rest like HEVC
                    mimeType = profile == 512 || profile == 1 || profile == 2 ? "video/avc" : "video/hevc";
                } else {
                    mimeType = "video/hevc";
                }
            }
            mimeType.getClass();
            switch (mimeType) {
                // AV1 breaks out to the shared ratio-2 rule after the switch, so 3840x2160 gives
                // 8294400 * 3 / 4 = 6220800.
                case "video/av01":
                    break;
                case "video/x-vnd.on2.vp9":
                    // VP9 uses ratio 4, so 1920x1080 gives 2073600 * 3 / 8 = 777600.
                    codecMaxInputSize = getMaxSampleSize(format.width * format.height, 4);
                    return codecMaxInputSize;
                case "video/avc":
                    // For three listed device models, the last of them only with a secure decoder,
                    // no estimate is made.
                    if ("BRAVIA 4K 2015".equals(Util.MODEL) || ("Amazon".equals(Util.MANUFACTURER) && ("KFSOWI".equals(Util.MODEL) || ("AFTS".equals(Util.MODEL) && codecInfo.secure)))) {
                        return -1;
                    }
                    // AVC rounds each dimension up to whole 16-pixel blocks before applying ratio
                    // 2: 1920x1080 becomes 120 * 68 blocks = 2088960 pixels, giving 1566720.
                    codecMaxInputSize = getMaxSampleSize(Util.ceilDivide(format.height, 16) * Util.ceilDivide(format.width, 16) * 16 * 16, 2);
                    return codecMaxInputSize;
                // VP8, MP4V-ES and 3GPP video share the ratio-2 rule with AV1.
                case "video/x-vnd.on2.vp8":
                case "video/mp4v-es":
                case "video/3gpp":
                    break;
                case "video/hevc":
                    // HEVC uses the configurable ratio: with 2 it matches the shared rule, and a
                    // ratio of 4 halves the result.
                    return getMaxSampleSize(format.width * format.height, minUHDCompressionRatio);
                // Any other MIME type, including the video/x-unknown placeholder used for a null
                // type, gets no estimate.
                default:
                    return -1;
            }
            codecMaxInputSize = getMaxSampleSize(format.width * format.height, 2);
            return codecMaxInputSize;
        }
        // An unknown width or height (-1) gives no pixel count, so no estimate is made.
        return -1;
    }

    /**
     * Guesses a larger decode size for when stream resolutions are unknown: it scales each
     * standard long edge by the format's aspect ratio and returns the first size the decoder
     * supports, or null if none is found.
     */
    public static Point getCodecMaxSize(MediaCodecInfo codecInfo, Format format) {
        int formatHeight = format.height;
        int formatWidth = format.width;
        boolean isVerticalVideo = formatHeight > formatWidth;
        int formatLongEdgePx = isVerticalVideo ? formatHeight : formatWidth;
        int formatShortEdgePx = isVerticalVideo ? formatWidth : formatHeight;
        float aspectRatio = (float) formatShortEdgePx / formatLongEdgePx;
        for (int longEdgePx : STANDARD_LONG_EDGE_VIDEO_PX) {
            int shortEdgePx = (int) (longEdgePx * aspectRatio);
            // Candidates descend, so once one is not larger than the format on both edges, no
            // later one can be, and the search ends with null. A 1280x720 format tries 1920x1080,
            // 1600x900 and 1440x810, then stops at 1280.
            if (longEdgePx <= formatLongEdgePx || shortEdgePx <= formatShortEdgePx) {
                return null;
            }
            if (Util.SDK_INT >= 21) {
                // For landscape video, longEdgePx is overwritten with the short edge, so
                // afterwards width and longEdgePx hold the candidate's width and height in display
                // orientation.
                int width = isVerticalVideo ? shortEdgePx : longEdgePx;
                if (!isVerticalVideo) {
                    longEdgePx = shortEdgePx;
                }
                // Align the candidate size to the decoder's width and height alignment
                android.media.MediaCodecInfo.CodecCapabilities capabilities = codecInfo.capabilities;
                android.media.MediaCodecInfo.VideoCapabilities videoCapabilities;
                Point point;
                // Without video capabilities, point stays null and the candidate is skipped.
                // Otherwise each side is rounded up to the decoder's alignment, so 1440x810 with
                // alignment 16 becomes 1440x816.
                if (capabilities != null && (videoCapabilities = capabilities.getVideoCapabilities()) != null) {
                    int widthAlignment = videoCapabilities.getWidthAlignment();
                    int heightAlignment = videoCapabilities.getHeightAlignment();
                    point = new Point(Util.ceilDivide(width, widthAlignment) * widthAlignment,
                            Util.ceilDivide(longEdgePx, heightAlignment) * heightAlignment);
                } else {
                    point = null;
                }
                float frameRate = format.frameRate;
                // Returns only if the decoder reports support for that size at the format's frame
                // rate; otherwise the next, smaller candidate is tried.
                if (point != null && codecInfo.isVideoSizeAndRateSupportedV21(point.x, point.y, frameRate)) {
                    return point;
                }
            } else {
                try {
                    // Before API 21 there is no per-size query, so the candidate is aligned to 16
                    // and its area is compared with the largest AVC frame size the first AVC
                    // decoder advertises.
                    int alignedLongEdge = Util.ceilDivide(longEdgePx, 16) * 16;
                    int alignedShortEdge = Util.ceilDivide(shortEdgePx, 16) * 16;
                    // Lazily computes the largest H.264 frame size (in pixels) the device can decode
                    if (MediaCodecUtil.maxH264DecodableFrameSize == -1) {
                        // The computed value is never -1, since it is at least 345600, or 0 with
                        // no AVC decoder, so the scan runs at most once while the static keeps it.
                        // A query that throws leaves it at -1, and the next call retries.
                        List<MediaCodecInfo> avcDecoderInfos = MediaCodecUtil.getDecoderInfos("video/avc", false, false);
                        MediaCodecInfo decoderInfo;
                        if (avcDecoderInfos.isEmpty()) {
                            decoderInfo = null;
                        } else {
                            decoderInfo = avcDecoderInfos.get(0);
                        }
                        int maxFrameSize;
                        if (decoderInfo != null) {
                            android.media.MediaCodecInfo.CodecProfileLevel[] profileLevels = decoderInfo.getProfileLevels();
                            int length = profileLevels.length;
                            int maxLevelFrameSize = 0;
                            for (int index = 0; index < length; index++) {
                                int level = profileLevels[index].level;
                                int levelFrameSize;
                                // Maps each advertised AVC level constant to a frame size in
                                // pixels; an unknown level counts as -1, so it never raises the
                                // maximum.
                                if (level != 1 && level != 2) {
                                    switch (level) {
                                        case 8:
                                        case 16:
                                        case 32:
                                            levelFrameSize = 101376;
                                            break;
                                        case 64:
                                            levelFrameSize = 202752;
                                            break;
                                        case 128:
                                        case 256:
                                            levelFrameSize = 414720;
                                            break;
                                        case 512:
                                            levelFrameSize = 921600;
                                            break;
                                        case 1024:
                                            levelFrameSize = 1310720;
                                            break;
                                        case 2048:
                                        case 4096:
                                            levelFrameSize = 2097152;
                                            break;
                                        case 8192:
                                            levelFrameSize = 2228224;
                                            break;
                                        case 16384:
                                            levelFrameSize = 5652480;
                                            break;
                                        case 32768:
                                        case 65536:
                                            levelFrameSize = 9437184;
                                            break;
                                        case 131072:
                                        case 262144:
                                        case 524288:
                                            levelFrameSize = 35651584;
                                            break;
                                        default:
                                            levelFrameSize = -1;
                                            break;
                                    }
                                } else {
                                    levelFrameSize = 25344;
                                }
                                maxLevelFrameSize = Math.max(levelFrameSize, maxLevelFrameSize);
                            }
                            // Whenever a decoder exists, the result is at least 345600. With no
                            // AVC decoder it is 0, so every candidate's positive area fails the
                            // comparison below.
                            maxFrameSize = Math.max(maxLevelFrameSize, 345600);
                        } else {
                            maxFrameSize = 0;
                        }
                        MediaCodecUtil.maxH264DecodableFrameSize = maxFrameSize;
                    }
                    // Example: 1920x1080 aligns to 1920x1088 = 2088960 pixels and is accepted only
                    // if the cached limit is at least that.
                    if (alignedLongEdge * alignedShortEdge <= MediaCodecUtil.maxH264DecodableFrameSize) {
                        return new Point(isVerticalVideo ? alignedShortEdge : alignedLongEdge, isVerticalVideo ? alignedLongEdge : alignedShortEdge);
                    }
                } catch (MediaCodecUtil.DecoderQueryException e) {
                    // A failed decoder query ends the search with null instead of trying smaller
                    // candidates.
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Lists decoders for the format's MIME type followed by those for its alternative MIME type; a
     * format with no MIME type gets an empty list.
     */
    private static List<MediaCodecInfo> getDecoderInfos(Context context, MediaCodecSelector mediaCodecSelector, Format format, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        String mimeType = format.sampleMimeType;
        if (mimeType == null) {
            ImmutableList.b ignored = ImmutableList.b;
            return RegularImmutableList.EMPTY;
        }
        List<MediaCodecInfo> decoderInfos = mediaCodecSelector.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        String alternativeMimeType = MediaCodecUtil.getAlternativeCodecMimeType(format);
        if (alternativeMimeType == null) {
            return ImmutableList.copyOf(decoderInfos);
        }
        List<MediaCodecInfo> alternativeDecoderInfos = mediaCodecSelector.getDecoderInfos(alternativeMimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        // On API 26 or later, a video/dolby-vision format on a display without that HDR type uses
        // only the alternative decoders, provided there are any, so the primary decoders are
        // dropped instead of being ranked first.
        if (Util.SDK_INT >= 26 && "video/dolby-vision".equals(format.sampleMimeType) && !alternativeDecoderInfos.isEmpty() && !Api26.doesDisplaySupportDolbyVision(context)) {
            return ImmutableList.copyOf(alternativeDecoderInfos);
        }
        ImmutableList.b ignored = ImmutableList.b;
        // Otherwise the primary decoders come first, so a caller taking get(0), as supportsFormat
        // does, prefers them.
        ImmutableList.Builder builder = new ImmutableList.Builder();
        builder.addAll(decoderInfos);
        builder.addAll(alternativeDecoderInfos);
        return builder.build();
    }

    /**
     * If the format declares no maximum (-1), the codec estimate is used. Otherwise the declared
     * maximum plus the length of every initialization data buffer is returned, so a maxInputSize
     * of 100000 with two 30-byte buffers gives 100060.
     */
    public static int getMaxInputSize(MediaCodecInfo codecInfo, Format format) {
        if (format.maxInputSize == -1) {
            return getCodecMaxInputSize(codecInfo, format);
        }
        int size = format.initializationData.size();
        int initializationDataSize = 0;
        for (int index = 0; index < size; index++) {
            initializationDataSize += format.initializationData.get(index).length;
        }
        return format.maxInputSize + initializationDataSize;
    }

    /**
     * Multiplies the pixel count by 1.5 bytes, the size of an 8-bit 4:2:0 frame, and divides by
     * the ratio. pixelCount * 3 is int arithmetic, so counts above 715827882 overflow.
     */
    public static int getMaxSampleSize(int pixelCount, int minCompressionRatio) {
        return (pixelCount * 3) / (minCompressionRatio * 2);
    }

    /**
     * Chooses the width, height and input buffer size for configuring the codec, large enough for
     * the current format and for every stream format the codec could switch to without being
     * replaced.
     */
    @Override
    public MediaCodecVideoRenderer.CodecMaxValues getCodecMaxValues(MediaCodecInfo codecInfo, Format format, Format[] streamFormats) {
        int maxWidth = format.width;
        int maxHeight = format.height;
        int maxInputSize = getMaxInputSize(codecInfo, format);
        int index = 0;
        // A single stream format means no switches to plan for. Its own size is kept, and a
        // declared max input size gets 1.5x headroom capped by the estimate: a declared 1000000
        // with an estimate of 1555200 gives min(1500000, 1555200) = 1500000. A -1 passes through
        // unchanged.
        if (streamFormats.length == 1) {
            if (maxInputSize != -1) {
                int codecMaxInputSize = getCodecMaxInputSize(codecInfo, format);
                if (codecMaxInputSize != -1) {
                    maxInputSize = Math.min((int) (maxInputSize * INITIAL_FORMAT_MAX_INPUT_SIZE_SCALE_FACTOR), codecMaxInputSize);
                }
            }
            return new MediaCodecVideoRenderer.CodecMaxValues(maxWidth, maxHeight, maxInputSize);
        }
        int length = streamFormats.length;
        int haveUnknownDimensions = 0;
        while (index < length) {
            Format streamFormat = streamFormats[index];
            // Copies the current format's color info onto a stream that lacks it, so the reuse
            // check compares them as if they shared it.
            if (format.colorInfo != null && streamFormat.colorInfo == null) {
                streamFormat = streamFormat.buildUpon().setColorInfo(format.colorInfo).build();
            }
            // Only formats the codec could be reused for (a non-zero reuse result) widen the
            // maxima; a format with result 0 would get a new codec anyway.
            if (codecInfo.canReuseCodec(format, streamFormat).result != 0) {
                int streamWidth = streamFormat.width;
                boolean unknownDimensions = streamWidth == -1 || streamFormat.height == -1;
                maxWidth = Math.max(maxWidth, streamWidth);
                maxHeight = Math.max(maxHeight, streamFormat.height);
                // An unknown size is -1, so Math.max keeps the larger known value, while the flag
                // records that a guess is needed.
                maxInputSize = Math.max(maxInputSize, getMaxInputSize(codecInfo, streamFormat));
                haveUnknownDimensions |= unknownDimensions ? 1 : 0;
            }
            index++;
        }
        if (haveUnknownDimensions != 0) {
            String message = androidx.compose.runtime.external.kotlinx.collections.immutable.internal.c.a("Resolutions unknown. Codec max resolution: ", maxWidth, maxHeight, "x");
            Object[] args = new Object[0];
            timber.log.Timber.Forest forest = timber.log.Timber.Forest;
            forest.k(message, args);
            // A null guess leaves the maxima from the stream formats unchanged. Otherwise the
            // frame is enlarged and the input size is re-estimated for the larger width and
            // height.
            Point codecMaxSize = getCodecMaxSize(codecInfo, format);
            if (codecMaxSize != null) {
                maxWidth = Math.max(maxWidth, codecMaxSize.x);
                maxHeight = Math.max(maxHeight, codecMaxSize.y);
                maxInputSize = Math.max(maxInputSize, getCodecMaxInputSize(codecInfo, format.buildUpon().setWidth(maxWidth).setHeight(maxHeight).build()));
                forest.k(androidx.compose.runtime.external.kotlinx.collections.immutable.internal.c.a("Codec max resolution adjusted to: ", maxWidth, maxHeight, "x"), new Object[0]);
            }
        }
        return new MediaCodecVideoRenderer.CodecMaxValues(maxWidth, maxHeight, maxInputSize);
    }

    @Override
    public int supportsFormat(MediaCodecSelector mediaCodecSelector, Format format) throws MediaCodecUtil.DecoderQueryException {
        int supportsFormat = super.supportsFormat(mediaCodecSelector, format);
        // When the base check rejects the format's subtype, try a tunneling decoder instead
        if ((supportsFormat & 7) == 1 && this.requiresTunnelingDecoder) {
            // A format carrying DRM init data requires a secure decoder in the tunneling lookup.
            boolean requiresSecureDecoder = format.drmInitData != null;
            List<MediaCodecInfo> decoderInfos = getDecoderInfos(this.context, mediaCodecSelector, format, requiresSecureDecoder, true);
            // Only the first listed decoder is checked, and both of its checks must pass; any
            // failure keeps the base result.
            if (!decoderInfos.isEmpty()) {
                MediaCodecInfo decoderInfo = decoderInfos.get(0);
                if (decoderInfo.f(format) && decoderInfo.g(format)) {
                    // Returns a fixed capability value in place of the base result.
                    return 180;
                }
            }
        }
        return supportsFormat;
    }
}
