// Stands in for androidx.media3.session.MediaSession of androidx.media3:media3-session (not served): the
// session that offers a player to media controllers. Here no controller ever connects (there is no media
// controller service), so the session holds its id, callback and player, lets the player be swapped and
// releases it, and its callback is never asked.
package androidx.media3.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/**
 * Builder collects id, player and callback, and build stores them; after that only setPlayer and
 * release change state, and no method of the session reads the callback.
 */
public class MediaSession {

  private final String id;
  private final Callback callback;
  private Player player;

  private MediaSession(String id, Player player, Callback callback) {
    this.id = id;
    this.player = player;
    this.callback = callback;
  }

  public String getId() {
    return id;
  }

  public Player getPlayer() {
    return player;
  }

  /**
   * Takes any player, null included, with none of media3's checks for null or for a matching
   * application looper.
   */
  public void setPlayer(Player player) {
    this.player = player;
  }

  /** Drops the player; the session offers nothing afterwards. */
  public void release() {
    player = null;
  }

  public static final class Builder {
    private final Player player;
    private String id = "";
    private Callback callback = new Callback() {};

    /**
     * The context is ignored and the player is unchecked; media3 rejects a null context or player
     * and a player that cannot advertise a session.
     */
    public Builder(Context context, Player player) {
      this.player = player;
    }

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setCallback(Callback callback) {
      this.callback = callback;
      return this;
    }

    /**
     * No check that the id is unused; media3 throws IllegalStateException when another unreleased
     * session has the same id.
     */
    public MediaSession build() {
      return new MediaSession(id, player, callback);
    }
  }

  /** A media controller connected to the session. */
  public static final class ControllerInfo {
    private final String packageName;

    public ControllerInfo(String packageName) {
      this.packageName = packageName;
    }

    public String getPackageName() {
      return packageName;
    }
  }

  /** The commands that the session grants a controller, or a refusal. */
  public static final class ConnectionResult {
    public static final SessionCommands DEFAULT_SESSION_COMMANDS =
        new SessionCommands.Builder().add(new SessionCommand(SessionCommand.COMMAND_CODE_SESSION_SET_RATING)).build();
    public static final Player.Commands DEFAULT_PLAYER_COMMANDS = new Player.Commands.Builder().addAllCommands().build();

    public final boolean isAccepted;
    public final SessionCommands availableSessionCommands;
    public final Player.Commands availablePlayerCommands;

    private ConnectionResult(boolean accepted, SessionCommands sessionCommands, Player.Commands playerCommands) {
      this.isAccepted = accepted;
      this.availableSessionCommands = sessionCommands;
      this.availablePlayerCommands = playerCommands;
    }

    public static ConnectionResult accept(SessionCommands sessionCommands, Player.Commands playerCommands) {
      return new ConnectionResult(true, sessionCommands, playerCommands);
    }

    public static ConnectionResult reject() {
      return new ConnectionResult(false, SessionCommands.EMPTY, Player.Commands.EMPTY);
    }
  }

  /** Media items with the index and position to start from. */
  public static final class MediaItemsWithStartPosition {
    public final List<MediaItem> mediaItems;
    public final int startIndex;
    public final long startPositionMs;

    public MediaItemsWithStartPosition(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
      this.mediaItems = mediaItems;
      this.startIndex = startIndex;
      this.startPositionMs = startPositionMs;
    }
  }

  /** What the session asks its owner when a controller connects or sends a command. */
  public interface Callback {
    default ConnectionResult onConnect(MediaSession session, ControllerInfo controller) {
      return ConnectionResult.accept(ConnectionResult.DEFAULT_SESSION_COMMANDS, ConnectionResult.DEFAULT_PLAYER_COMMANDS);
    }

    default void onPostConnect(MediaSession session, ControllerInfo controller) {}

    default void onDisconnected(MediaSession session, ControllerInfo controller) {}

    default int onPlayerCommandRequest(MediaSession session, ControllerInfo controller, int playerCommand) {
      return SessionResult.RESULT_SUCCESS;
    }

    default boolean onMediaButtonEvent(MediaSession session, ControllerInfo controller, Intent intent) {
      return false;
    }

    default void onPlayerInteractionFinished(MediaSession session, ControllerInfo controller, Player.Commands playerCommands) {}

    default ListenableFuture<SessionResult> onSetRating(MediaSession session, ControllerInfo controller, String mediaId, Rating rating) {
      return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    default ListenableFuture<SessionResult> onSetRating(MediaSession session, ControllerInfo controller, Rating rating) {
      return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    default ListenableFuture<SessionResult> onCustomCommand(MediaSession session, ControllerInfo controller, SessionCommand customCommand, Bundle args) {
      return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    default ListenableFuture<List<MediaItem>> onAddMediaItems(MediaSession session, ControllerInfo controller, List<MediaItem> mediaItems) {
      return Futures.immediateFailedFuture(new UnsupportedOperationException());
    }

    default ListenableFuture<MediaItemsWithStartPosition> onSetMediaItems(MediaSession session, ControllerInfo controller,
        List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
      return Futures.transform(onAddMediaItems(session, controller, mediaItems),
          items -> new MediaItemsWithStartPosition(items, startIndex, startPositionMs), Runnable::run);
    }

    default ListenableFuture<MediaItemsWithStartPosition> onPlaybackResumption(MediaSession session, ControllerInfo controller) {
      return Futures.immediateFailedFuture(new UnsupportedOperationException());
    }
  }
}
