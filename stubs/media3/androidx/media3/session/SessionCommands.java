// Stands in for androidx.media3.session.SessionCommands of androidx.media3:media3-session (not served): a set
// of session commands.
package androidx.media3.session;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SessionCommands {
  public static final SessionCommands EMPTY = new Builder().build();

  public final Set<SessionCommand> commands;

  private SessionCommands(Set<SessionCommand> commands) {
    // Not a copy: later Builder.add calls show in it; media3 copies the set.
    this.commands = Collections.unmodifiableSet(commands);
  }

  public boolean contains(SessionCommand command) {
    return commands.contains(command);
  }

  public static final class Builder {
    private final Set<SessionCommand> commands = new HashSet<>();

    public Builder add(SessionCommand command) {
      commands.add(command);
      return this;
    }

    public SessionCommands build() {
      return new SessionCommands(commands);
    }
  }
}
