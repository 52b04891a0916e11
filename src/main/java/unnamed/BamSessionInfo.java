package unnamed;

import com.jalnovo.sdk.Session;
import com.jalnovo.sdk.session.SessionState;

import io.reactivex.Observable;

/**
 * The streaming SDK session's state, as the older Java paywall screen watches it.
 */
public final class BamSessionInfo {
    private final Session session;

    public BamSessionInfo(Session session) {
        this.session = session;
    }

    public Observable<SessionState> observeSessionState() {
        return session.watchSessionState();
    }
}
