// Stand-in for androidx.media3.common.util.Util (media3 is not served): the static members the code calls, handed on to the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.util.Util.
package androidx.media3.common.util;

public final class Util {

  private Util() {}

  public static final java.lang.String MANUFACTURER = com.google.android.exoplayer2.util.Util.MANUFACTURER;
  public static final java.lang.String MODEL = com.google.android.exoplayer2.util.Util.MODEL;
  public static final int SDK_INT = com.google.android.exoplayer2.util.Util.SDK_INT;
  public static int ceilDivide(int a0, int a1) {
    return com.google.android.exoplayer2.util.Util.ceilDivide(a0, a1);
  }

  public static long ceilDivide(long a0, long a1) {
    return com.google.android.exoplayer2.util.Util.ceilDivide(a0, a1);
  }

  public static android.os.Handler createHandlerForCurrentOrMainLooper() {
    return com.google.android.exoplayer2.util.Util.createHandlerForCurrentOrMainLooper();
  }

  public static android.os.Handler createHandlerForCurrentOrMainLooper(android.os.Handler.Callback a0) {
    return com.google.android.exoplayer2.util.Util.createHandlerForCurrentOrMainLooper(a0);
  }

  public static java.lang.String getCodecsOfType(java.lang.String a0, int a1) {
    return com.google.android.exoplayer2.util.Util.getCodecsOfType(a0, a1);
  }

  public static android.graphics.Point getCurrentDisplayModeSize(android.content.Context a0) {
    return com.google.android.exoplayer2.util.Util.getCurrentDisplayModeSize(a0);
  }

  public static android.graphics.Point getCurrentDisplayModeSize(android.content.Context a0, android.view.Display a1) {
    return com.google.android.exoplayer2.util.Util.getCurrentDisplayModeSize(a0, a1);
  }

  public static long getPlayoutDurationForMediaDuration(long a0, float a1) {
    return com.google.android.exoplayer2.util.Util.getPlayoutDurationForMediaDuration(a0, a1);
  }

  public static java.lang.String getStringForTime(java.lang.StringBuilder a0, java.util.Formatter a1, long a2) {
    return com.google.android.exoplayer2.util.Util.getStringForTime(a0, a1, a2);
  }

  public static java.lang.String getTrackTypeString(int a0) {
    return com.google.android.exoplayer2.util.Util.getTrackTypeString(a0);
  }

  public static int inferContentTypeForUriAndMimeType(android.net.Uri a0, java.lang.String a1) {
    return com.google.android.exoplayer2.util.Util.inferContentTypeForUriAndMimeType(a0, a1);
  }

  public static long msToUs(long a0) {
    return com.google.android.exoplayer2.util.Util.msToUs(a0);
  }

  public static java.lang.String normalizeLanguageCode(java.lang.String a0) {
    return com.google.android.exoplayer2.util.Util.normalizeLanguageCode(a0);
  }

  public static <T, U> com.google.common.util.concurrent.ListenableFuture<T> transformFutureAsync(com.google.common.util.concurrent.ListenableFuture<U> a0, com.google.common.util.concurrent.AsyncFunction<U, T> a1) {
    return com.google.android.exoplayer2.util.Util.transformFutureAsync(a0, a1);
  }

  public static long usToMs(long a0) {
    return com.google.android.exoplayer2.util.Util.usToMs(a0);
  }

}
