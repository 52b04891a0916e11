/*
 * Sizes and selects video decoders by extending the media3 video renderer with settings taken from
 * a RendererConfig. The constructor copies the tunneling flag and the frame-rate reinit flag into
 * instance fields, but writes the UHD compression ratio into a static field, so the most recently
 * built renderer sets it for every instance. getCodecMaxValues calls getMaxInputSize, which calls
 * getCodecMaxInputSize, which calls getMaxSampleSize; getCodecMaxSize is consulted only when some
 * stream formats lack dimensions. canReuseCodec and supportsFormat call the parent first, or after
 * the frame-rate check, and then adjust its answer; supportsFormat reaches getDecoderInfos and the
 * Api26 display check.
 */
package com.evtetec.dmp.renderers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.VideoCapabilities;
import android.os.Build;
import android.util.Pair;
import android.view.Display;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.CodecSpecificDataUtil;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;

import com.evtetec.dmp.internal.logcat.LogcatExtKt;
import com.evtetec.dmp.internal.pcs.RendererConfig;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Format strings in this class use the default locale, so a value like 23.976 logged with %.1f can
 * print as "24,0" in some locales.
 */
@SuppressLint("DefaultLocale")
@OptIn(markerClass = UnstableApi.class)
public class DmpMediaCodecVideoRenderer extends MediaCodecVideoRenderer {
  private final String tag = "DmpMediaCodecVideoRenderer";

  /**
   * Multiplies the explicit input size of a lone stream format before it is capped by the codec's
   * own estimate in getCodecMaxValues.
   */
  private static final float INITIAL_FORMAT_MAX_INPUT_SIZE_SCALE_FACTOR = 1.5f;

  // Standard long-edge sizes, largest first, tried when some stream resolutions are unknown.
  private static final int[] STANDARD_LONG_EDGE_VIDEO_PX = new int[] {
    1920, 1600, 1440, 1280, 960, 854, 640, 540, 480
  };

  /**
   * Equals 2097152 bytes, the lower bound for H.265 input buffers while the default compression
   * ratio is in effect.
   */
  private static final int HEVC_MAX_INPUT_SIZE_THRESHOLD = 2048 * 1024;

  /**
   * The value minUHDCompressionRatio is compared with to choose between the fixed H.265 lower
   * bound and pure pixel-based sizing.
   */
  public static final int DEFAULT_MIN_UHD_COMPRESSION_RATIO = 2;

  /**
   * Static, so it is shared across instances and overwritten by each constructor call.
   */
  static int minUHDCompressionRatio;

  /**
   * Frame-rate changes at or below this size do not force a reinit, so a 29.97 to 29.97 switch
   * keeps the decoder while 23.976 to 24.0 (difference 0.024) does not.
   */
  private final float EPSILON = 0.01f;  // Frame rate precision threshold

  final Context context;
  final boolean requiresTunnelingDecoder;
  final boolean forceDecoderReinitOnFrameRateChange;

  /**
   * The builder goes to the parent first; the three config values are read once here and never
   * refreshed afterwards.
   */
  public DmpMediaCodecVideoRenderer(Context context, MediaCodecVideoRenderer.Builder builder, RendererConfig rendererConfig) {
    super(builder);
    this.context = context;
    minUHDCompressionRatio = rendererConfig.getMinUHDCompressionRatio();
    requiresTunnelingDecoder = rendererConfig.getRequiresTunnelingDecoder();
    forceDecoderReinitOnFrameRateChange = rendererConfig.getForceDecoderReinitOnFrameRateChange();
  }

  /**
   * Estimates the input buffer size from resolution and codec type alone, returning
   * Format.NO_VALUE when either dimension is unknown, on the listed device models for H.264, or
   * for any mime type not in the switch.
   */
  public static int getCodecMaxInputSize(MediaCodecInfo codecInfo, Format format) {
    int width = format.width;
    int height = format.height;
    // Throws if sampleMimeType is null, because the dimension check is the only guard before
    // checkNotNull.
    if (width == -1 || height == -1) {
      return Format.NO_VALUE;
    }

    // Attempt to infer a starting input size based on the format itself.
    String mimeType = Assertions.checkNotNull(format.sampleMimeType);
    // Dolby Vision has no sizing rule of its own, so the profile value picks the mime type whose
    // rule applies; values not listed, and a format with no readable profile, fall back to H.265.
    if (MimeTypes.VIDEO_DOLBY_VISION.equals(mimeType)) {
      Pair<Integer, Integer> codecProfileAndLevel = CodecSpecificDataUtil
          .getCodecProfileAndLevel(format);
      if (codecProfileAndLevel != null) {
        switch (codecProfileAndLevel.first) {
          case 512:
          case 1:
          case 2:
            mimeType = MimeTypes.VIDEO_H264;
            break;
          case 1024:
            mimeType = MimeTypes.VIDEO_AV1;
            break;
          default:
            mimeType = MimeTypes.VIDEO_H265;
            break;
        }
      } else {
        mimeType = MimeTypes.VIDEO_H265;
      }
    }
    int maxPixels;
    int minCompressionRatio;
    // Compression ratios divide the raw size, so a larger ratio gives a smaller buffer; VP9 at
    // 1920x1080 with ratio 4 gives 2073600*3/8 = 777600 bytes.
    switch (mimeType) {
      case MimeTypes.VIDEO_H263:
      case MimeTypes.VIDEO_AV1:
      case MimeTypes.VIDEO_MP4V:
      case MimeTypes.VIDEO_VP8:
        maxPixels = width * height;
        minCompressionRatio = 2;
        break;
      case MimeTypes.VIDEO_H264:
        // On these device models H.264 returns Format.NO_VALUE, leaving the input size unset
        // instead of using an estimate.
        if ("BRAVIA 4K 2015".equals(Build.MODEL)
            || ("Amazon".equals(Build.MANUFACTURER)
                    && ("KFSOWI".equals(Build.MODEL)
                        || ("AFTS".equals(Build.MODEL) && codecInfo.f)))
        ) {
          return Format.NO_VALUE;
        }
        // Round width and height up to multiples of 16
        maxPixels = Util.ceilDivide(width, 16) * Util.ceilDivide(height, 16) * 16 * 16;
        minCompressionRatio = 2;
        break;
      case MimeTypes.VIDEO_H265:
        // With the default minUHDCompressionRatio, keep a fixed minimum input size
        if (DEFAULT_MIN_UHD_COMPRESSION_RATIO != minUHDCompressionRatio) {
          maxPixels = width * height;
          minCompressionRatio = minUHDCompressionRatio;
        } else {
          return Math.max(
              HEVC_MAX_INPUT_SIZE_THRESHOLD, getMaxSampleSize(width * height, /* minCompressionRatio= */ 2));
        }
        break;
      case MimeTypes.VIDEO_VP9:
        maxPixels = width * height;
        minCompressionRatio = 4;
        break;
      default:
        // Leave the default max input size.
        return Format.NO_VALUE;
    }
    return getMaxSampleSize(maxPixels, minCompressionRatio);
  }

  /**
   * Finds the largest standard size above the format that the codec accepts with the aligned
   * dimensions and the format's frame rate, keeping the format's aspect ratio and orientation.
   */
  private static Point getCodecMaxSize(MediaCodecInfo codecInfo, Format format) {
    boolean isVerticalVideo = format.height > format.width;
    int formatLongEdgePx = isVerticalVideo ? format.height : format.width;
    int formatShortEdgePx = isVerticalVideo ? format.width : format.height;
    float aspectRatio = formatShortEdgePx / (float) formatLongEdgePx;
    for (int longEdgePx : STANDARD_LONG_EDGE_VIDEO_PX) {
      int shortEdgePx = (int) (longEdgePx * aspectRatio);
      // Example: for 1280x720 the ratio is 0.5625, so 1920x1080, 1600x900 and 1440x810 are tried
      // in turn, and the search stops at 1280 because that edge no longer exceeds the format.
      if (longEdgePx <= formatLongEdgePx || shortEdgePx <= formatShortEdgePx) {
        // Don't return a size not larger than the format. If one exists, all larger sizes have
        // already been considered.
        return null;
      } else {
        int width = isVerticalVideo ? shortEdgePx : longEdgePx;
        int height = isVerticalVideo ? longEdgePx : shortEdgePx;
        // Align the candidate size to the codec's width and height alignment.
        Point alignedSize = null;
        // Without codec capabilities no aligned size is built, and the loop moves on to the next
        // smaller candidate instead of returning an unaligned one.
        CodecCapabilities capabilities = codecInfo.d;
        if (capabilities != null) {
          VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
          if (videoCapabilities != null) {
            int widthAlignment = videoCapabilities.getWidthAlignment();
            int heightAlignment = videoCapabilities.getHeightAlignment();
            alignedSize = new Point(
                Util.ceilDivide(width, widthAlignment) * widthAlignment,
                Util.ceilDivide(height, heightAlignment) * heightAlignment);
          }
        }
        // The first accepted candidate is returned; because candidates shrink, it is the largest
        // one that passes.
        if (alignedSize != null && codecInfo.h(alignedSize.x, alignedSize.y, format.frameRate)) {
          return alignedSize;
        }
      }
    }
    return null;
  }

  /**
   * Returns an empty list when the format has no mime type; otherwise decoders for the format as
   * given, tried after the Dolby Vision alternative when that branch applies.
   */
  private static List<MediaCodecInfo> getDecoderInfos(
      Context context,
      MediaCodecSelector mediaCodecSelector,
      Format format,
      boolean requiresSecureDecoder,
      boolean requiresTunnelingDecoder)
      throws MediaCodecUtil.DecoderQueryException {
    String mimeType = format.sampleMimeType;
    if (mimeType == null) {
      return ImmutableList.of();
    }
    // Without Dolby Vision display support, prefer decoders for the alternative mime type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && MimeTypes.VIDEO_DOLBY_VISION.equals(mimeType)
        && !Api26.doesDisplaySupportDolbyVision(context)) {
      // An empty result from the alternative mime type falls through to the ordinary query below
      // instead of being returned.
      String alternativeMimeType = MediaCodecUtil.b(format);
      List<MediaCodecInfo> decoderInfos;
      if (alternativeMimeType == null) {
        decoderInfos = ImmutableList.of();
      } else {
        decoderInfos =
            mediaCodecSelector.a(
                alternativeMimeType,
                requiresSecureDecoder,
                requiresTunnelingDecoder);
      }
      if (!decoderInfos.isEmpty()) {
        return decoderInfos;
      }
    }
    return MediaCodecUtil.f(
        mediaCodecSelector,
        format,
        requiresSecureDecoder,
        requiresTunnelingDecoder);
  }

  /**
   * Prefers the format's explicit maxInputSize because the stream declares it, and adds the
   * initialization data since those buffers also pass through the input.
   */
  public static int getMaxInputSize(MediaCodecInfo codecInfo, Format format) {
    if (format.maxInputSize != Format.NO_VALUE) {
      // The format defines an explicit maximum input size. Add the total size of initialization
      // data buffers.
      int totalInitializationDataSize = 0;
      int initializationDataCount = format.initializationData.size();
      for (int i = 0; i < initializationDataCount; i++) {
        totalInitializationDataSize += format.initializationData.get(i).length;
      }
      // Example: maxInputSize 100000 with initialization buffers of 30 and 8 bytes gives 100038.
      return format.maxInputSize + totalInitializationDataSize;
    } else {
      return getCodecMaxInputSize(codecInfo, format);
    }
  }

  /** Returns {@code pixels} at 1.5 bytes per pixel, divided by the compression ratio. */
  private static int getMaxSampleSize(int pixels, int minCompressionRatio) {
    // Example: 1920x1080 is 2073600 pixels, so ratio 2 gives 2073600*3/4 = 1555200 bytes.
    return pixels * 3 / (minCompressionRatio * 2);
  }

  /**
   * The frame-rate check runs before the parent is asked, so when it triggers, the parent's own
   * evaluation is never consulted.
   */
  @Override
  public DecoderReuseEvaluation canReuseCodec(MediaCodecInfo codecInfo, Format oldFormat, Format newFormat) {
    // Both rates must be known; a change to or from Format.NO_VALUE never forces a reinit.
    if (forceDecoderReinitOnFrameRateChange &&
        oldFormat.frameRate != Format.NO_VALUE && newFormat.frameRate != Format.NO_VALUE &&
        Math.abs(oldFormat.frameRate - newFormat.frameRate) > EPSILON) {

      LogcatExtKt.logcatW(tag, null, () ->
          String.format("Forcing decoder reinit due to frame rate change: %.1f -> %.1f", oldFormat.frameRate, newFormat.frameRate));

      // Force decoder reinit
      return new DecoderReuseEvaluation(
          0,
          2,
          oldFormat,
          newFormat,
          codecInfo.a_4
      );
    }

    // Only the parent's NO result with that specific reason value is replaced; every other outcome
    // is returned unchanged.
    DecoderReuseEvaluation evaluation = super.canReuseCodec(codecInfo, oldFormat, newFormat);
    // Override NO caused by exceeding the max input size
    if (evaluation.d == DecoderReuseEvaluation.REUSE_RESULT_NO
        && evaluation.e == 64) {

      LogcatExtKt.logcatW(tag, null, () -> canReuseCodecOverrideNote());

      // Return YES with reconfiguration
      evaluation = new DecoderReuseEvaluation(
          2,
          0,
          oldFormat,
          newFormat,
          codecInfo.a_4
      );
    }
    return evaluation;
  }

  /**
   * Computes the largest width, height and input size the codec must handle, so it can switch
   * among the stream formats without being rebuilt.
   */
  @Override
  public MediaCodecVideoRenderer.CodecMaxValues getCodecMaxValues(MediaCodecInfo codecInfo, Format format, Format[] streamFormats) {
    int codecMaxWidth = format.width;
    int codecMaxHeight = format.height;
    int codecMaxInputSize = getMaxInputSize(codecInfo, format);

    // With one stream format the size is capped: an explicit 1000000 becomes min(1500000,
    // estimate), while a format without an explicit size keeps its estimate, since min(1.5x, x) is
    // x.
    if (streamFormats.length == 1) {
      // The single entry in streamFormats must correspond to the format for which the codec is
      // being configured.
      if (codecMaxInputSize != Format.NO_VALUE) {
        int codecMaxInputSizeForNewFormat = getCodecMaxInputSize(codecInfo, format);
        if (codecMaxInputSizeForNewFormat != Format.NO_VALUE) {
          codecMaxInputSize =
              Math.min(
                  (int) (codecMaxInputSize * INITIAL_FORMAT_MAX_INPUT_SIZE_SCALE_FACTOR),
                  codecMaxInputSizeForNewFormat);
        }
      }
      return new MediaCodecVideoRenderer.CodecMaxValues(codecMaxWidth, codecMaxHeight, codecMaxInputSize);
    }

    // Set when any reusable stream format lacks a width or height, which later triggers the
    // standard-size search.
    boolean haveUnknownDimensions = false;
    for (Format streamFormat : streamFormats) {
      // The color info is copied from the main format so a stream format that lacks it is not
      // judged on that difference alone when reuse is checked.
      if (format.colorInfo != null && streamFormat.colorInfo == null) {
        streamFormat = streamFormat.buildUpon().setColorInfo(format.colorInfo).build();
      }
      DecoderReuseEvaluation evaluation = codecInfo.b(format, streamFormat);
      // Only formats the codec could switch to without rebuilding widen the maxima; an unknown
      // dimension of -1 never lowers them.
      if (evaluation.d != DecoderReuseEvaluation.REUSE_RESULT_NO) {
        haveUnknownDimensions |=
            (streamFormat.width == Format.NO_VALUE || streamFormat.height == Format.NO_VALUE);
        codecMaxWidth = Math.max(codecMaxWidth, streamFormat.width);
        codecMaxHeight = Math.max(codecMaxHeight, streamFormat.height);
        codecMaxInputSize = Math.max(codecMaxInputSize, getMaxInputSize(codecInfo, streamFormat));
      }
    }
    if (haveUnknownDimensions) {
      String message = String.format("Resolutions unknown. Codec max resolution: %1d -> %1d",
          codecMaxWidth, codecMaxHeight);
      LogcatExtKt.logcatW(tag, null, () -> echoMaxValuesMessage(message));

      @SuppressWarnings("SuspiciousNameCombination")
      Point codecMaxSize = getCodecMaxSize(codecInfo, format);
      // The search uses the main format only; its result enlarges the maxima but never shrinks
      // them.
      if (codecMaxSize != null) {
        codecMaxWidth = Math.max(codecMaxWidth, codecMaxSize.x);
        codecMaxHeight = Math.max(codecMaxHeight, codecMaxSize.y);
        // The input size is recomputed for the enlarged dimensions, so it grows with the chosen
        // resolution.
        codecMaxInputSize =
            Math.max(
                codecMaxInputSize,
                getCodecMaxInputSize(
                    codecInfo, format.buildUpon().setWidth(codecMaxWidth).setHeight(codecMaxHeight).build()));

        String detail = String.format("Codec max resolution adjusted to: %1d -> %1d",
            codecMaxWidth, codecMaxHeight);
        LogcatExtKt.logcatW(tag, null, () -> echoMaxValuesDetail(detail));

      }
    }
    return new MediaCodecVideoRenderer.CodecMaxValues(codecMaxWidth, codecMaxHeight, codecMaxInputSize);
  }

  /**
   * Changes the parent's answer only when tunneling is required and the masked parent result
   * equals 1; in every other case the parent's answer is returned.
   */
  @Override
  public int supportsFormat(MediaCodecSelector mediaCodecSelector, Format format) throws MediaCodecUtil.DecoderQueryException {
    int parentSupport = super.supportsFormat(mediaCodecSelector, format);
    // A format carrying DRM init data asks for a secure decoder alongside the tunneling one.
    if ((parentSupport & 7) == 1 && requiresTunnelingDecoder) {
      boolean requiresSecureDecoder = format.drmInitData != null;
      List<MediaCodecInfo> decoderInfos =
          getDecoderInfos(context, mediaCodecSelector, format, requiresSecureDecoder, true);
      if (!decoderInfos.isEmpty()) {
        MediaCodecInfo decoderInfo = decoderInfos.get(0);
        // Only the first decoder in the list is checked; it must pass both checks for the fixed
        // support value to be returned.
        if (decoderInfo.f(format) && decoderInfo.g(format)) {
          return 180;
        }
      }
    }
    return parentSupport;
  }

  /**
   * Isolates API 26 display calls so they run only behind the SDK check in getDecoderInfos.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  public static final class Api26 {
    private Api26() {}

    @DoNotInline
    public static boolean doesDisplaySupportDolbyVision(Context context) {
      @Nullable DisplayManager displayManager =
          (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
      @Nullable
      Display display = displayManager != null ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;
      // A missing display manager or default display counts as no Dolby Vision support.
      if (display == null) {
        return false;
      }
      // Displays that do not report HDR are rejected before their HDR capabilities are read.
      boolean displayIsHdr = display.isHdr();
      if (!displayIsHdr) {
        return false;
      }
      Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
      int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
      // True as soon as Dolby Vision appears among the supported HDR types; an empty array gives
      // false.
      for (int hdrType : supportedHdrTypes) {
        if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
          return true;
        }
      }
      return false;
    }
  }

  /*
  ---------------------------------------------------------------------------
  Message/Log helper functions
  ---------------------------------------------------------------------------
   */
  public static String echoMaxValuesMessage(String desc) {
    // Returns the prebuilt message unchanged, so the text logged in getCodecMaxValues is decided
    // there.
    return desc;
  }

  public static String canReuseCodecOverrideNote() {
    // Fixed text recorded when canReuseCodec replaces the parent's NO with a
    // reuse-with-reconfigure result.
    return "canReuseCodec() OVERRIDE: 'no, max input size' -> 'yes with reconfigure'";
  }

  public static String echoMaxValuesDetail(String desc) {
    // Like echoMaxValuesMessage, returns its argument unchanged, here for the adjusted-resolution
    // detail.
    return desc;
  }
}
