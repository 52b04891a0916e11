// Stand-in for androidx.media3.exoplayer.ExoTimeoutException (media3 is not served): a player operation timed out.
// It carries the operation of the served ExoPlayer 2.19.1 com.google.android.exoplayer2.ExoTimeoutException.
package androidx.media3.exoplayer;

import androidx.annotation.Nullable;

public final class ExoTimeoutException extends RuntimeException {

  public static final int TIMEOUT_OPERATION_UNDEFINED = com.google.android.exoplayer2.ExoTimeoutException.TIMEOUT_OPERATION_UNDEFINED;
  public static final int TIMEOUT_OPERATION_RELEASE = com.google.android.exoplayer2.ExoTimeoutException.TIMEOUT_OPERATION_RELEASE;
  public static final int TIMEOUT_OPERATION_SET_FOREGROUND_MODE =
      com.google.android.exoplayer2.ExoTimeoutException.TIMEOUT_OPERATION_SET_FOREGROUND_MODE;
  public static final int TIMEOUT_OPERATION_DETACH_SURFACE =
      com.google.android.exoplayer2.ExoTimeoutException.TIMEOUT_OPERATION_DETACH_SURFACE;

  public final int timeoutOperation;

  public ExoTimeoutException(int timeoutOperation) {
    super(new com.google.android.exoplayer2.ExoTimeoutException(timeoutOperation).getMessage());
    this.timeoutOperation = timeoutOperation;
  }

  /** The same timeout as an ExoPlayer 2.19.1 one; null stays null. */
  @Nullable
  public static ExoTimeoutException fromExo(@Nullable com.google.android.exoplayer2.ExoTimeoutException exo) {
    if (exo == null) {
      return null;
    }
    ExoTimeoutException e = new ExoTimeoutException(exo.timeoutOperation);
    e.setStackTrace(exo.getStackTrace());
    return e;
  }
}
