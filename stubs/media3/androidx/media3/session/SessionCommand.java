// Stands in for androidx.media3.session.SessionCommand of androidx.media3:media3-session (not served): a
// command of a media session, either predefined (a command code) or custom (an action and its extras).
package androidx.media3.session;

import android.os.Bundle;
import java.util.Objects;

public final class SessionCommand {
  public static final int COMMAND_CODE_CUSTOM = 0;
  public static final int COMMAND_CODE_SESSION_SET_RATING = 40010;

  public final int commandCode;
  public final String customAction;
  public final Bundle customExtras;

  public SessionCommand(int commandCode) {
    this.commandCode = commandCode;
    this.customAction = "";
    this.customExtras = Bundle.EMPTY;
  }

  public SessionCommand(String action, Bundle extras) {
    this.commandCode = COMMAND_CODE_CUSTOM;
    this.customAction = action;
    this.customExtras = extras;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SessionCommand && commandCode == ((SessionCommand) o).commandCode
        && customAction.equals(((SessionCommand) o).customAction);
  }

  @Override
  public int hashCode() {
    return Objects.hash(commandCode, customAction);
  }
}
