// Stand-in for androidx.media3.common.util.Log (media3 is not served): the static members the code calls, handed on to the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.util.Log.
package androidx.media3.common.util;

public final class Log {

  private Log() {}

  public static void w(java.lang.String a0, java.lang.String a1) {
    com.google.android.exoplayer2.util.Log.w(a0, a1);
  }

  public static void w(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    com.google.android.exoplayer2.util.Log.w(a0, a1, a2);
  }

}
