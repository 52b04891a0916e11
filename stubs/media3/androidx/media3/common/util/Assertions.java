// Stand-in for androidx.media3.common.util.Assertions (media3 is not served): the static members the code calls, handed on to the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.util.Assertions.
package androidx.media3.common.util;

public final class Assertions {

  private Assertions() {}

  public static void checkArgument(boolean a0) {
    com.google.android.exoplayer2.util.Assertions.checkArgument(a0);
  }

  public static void checkArgument(boolean a0, java.lang.Object a1) {
    com.google.android.exoplayer2.util.Assertions.checkArgument(a0, a1);
  }

  public static <T> T checkNotNull(T a0) {
    return com.google.android.exoplayer2.util.Assertions.checkNotNull(a0);
  }

  public static <T> T checkNotNull(T a0, java.lang.Object a1) {
    return com.google.android.exoplayer2.util.Assertions.checkNotNull(a0, a1);
  }

  public static void checkState(boolean a0) {
    com.google.android.exoplayer2.util.Assertions.checkState(a0);
  }

  public static void checkState(boolean a0, java.lang.Object a1) {
    com.google.android.exoplayer2.util.Assertions.checkState(a0, a1);
  }

  public static <T> T checkStateNotNull(T a0) {
    return com.google.android.exoplayer2.util.Assertions.checkStateNotNull(a0);
  }

  public static <T> T checkStateNotNull(T a0, java.lang.Object a1) {
    return com.google.android.exoplayer2.util.Assertions.checkStateNotNull(a0, a1);
  }

}
