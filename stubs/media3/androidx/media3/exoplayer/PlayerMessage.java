// Stand-in for androidx.media3.exoplayer.PlayerMessage (media3 is not served): a message to a target, sent at a
// playback position; wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.PlayerMessage, which does the
// sending.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.media3.common.Timeline;
import java.util.concurrent.TimeoutException;

public final class PlayerMessage {

  /** Receives the messages sent to it. */
  public interface Target {
    void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException;

    /** The ExoPlayer 2.19.1 target that hands each message on to this one. */
    default com.google.android.exoplayer2.PlayerMessage.Target toExo() {
      // Not part of media3's Target: it lets an ExoPlayer 2.19.1 message deliver here, rethrowing
      // a playback error as ExoPlayer's.
      return (messageType, message) -> {
        try {
          handleMessage(messageType, message);
        } catch (ExoPlaybackException e) {
          throw (com.google.android.exoplayer2.ExoPlaybackException) androidx.media3.common.PlaybackException.toExo(e);
        }
      };
    }
  }

  private final com.google.android.exoplayer2.PlayerMessage exo;
  private final Target target;

  /** Wraps an ExoPlayer 2.19.1 message made for the given target. */
  public PlayerMessage(com.google.android.exoplayer2.PlayerMessage exo, Target target) {
    this.exo = exo;
    this.target = target;
  }

  public Timeline getTimeline() {
    return Timeline.fromExo(exo.getTimeline());
  }

  public Target getTarget() {
    return target;
  }

  public PlayerMessage setType(int messageType) {
    exo.setType(messageType);
    return this;
  }

  public int getType() {
    return exo.getType();
  }

  public PlayerMessage setPayload(@Nullable Object payload) {
    exo.setPayload(payload);
    return this;
  }

  @Nullable
  public Object getPayload() {
    return exo.getPayload();
  }

  public PlayerMessage setHandler(Handler handler) {
    exo.setHandler(handler);
    return this;
  }

  public PlayerMessage setLooper(Looper looper) {
    exo.setLooper(looper);
    return this;
  }

  public Looper getLooper() {
    return exo.getLooper();
  }

  public long getPositionMs() {
    return exo.getPositionMs();
  }

  public PlayerMessage setPosition(long positionMs) {
    exo.setPosition(positionMs);
    return this;
  }

  public PlayerMessage setPosition(int mediaItemIndex, long positionMs) {
    exo.setPosition(mediaItemIndex, positionMs);
    return this;
  }

  public int getMediaItemIndex() {
    return exo.getMediaItemIndex();
  }

  public PlayerMessage setDeleteAfterDelivery(boolean deleteAfterDelivery) {
    exo.setDeleteAfterDelivery(deleteAfterDelivery);
    return this;
  }

  public boolean getDeleteAfterDelivery() {
    return exo.getDeleteAfterDelivery();
  }

  public PlayerMessage send() {
    exo.send();
    return this;
  }

  public PlayerMessage cancel() {
    exo.cancel();
    return this;
  }

  public boolean isCanceled() {
    return exo.isCanceled();
  }

  public boolean blockUntilDelivered() throws InterruptedException {
    return exo.blockUntilDelivered();
  }

  public boolean blockUntilDelivered(long timeoutMs) throws InterruptedException, TimeoutException {
    return exo.blockUntilDelivered(timeoutMs);
  }
}
