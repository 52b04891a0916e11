// Stand-in for com.google.android.gms.cast.framework.SessionManager (Google Play services Cast framework, not served):
// holds the current Cast session and the listeners registered for a session type. Without a Cast device here, no
// session is ever started, so the current session stays null.
package com.google.android.gms.cast.framework;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private final List<Registration<?>> registrations = new CopyOnWriteArrayList<>();
    private volatile CastSession currentCastSession;

    public CastSession getCurrentCastSession() {
        return currentCastSession;
    }

    public Session getCurrentSession() {
        return currentCastSession;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null) {
            throw new IllegalArgumentException("SessionManagerListener can't be null");
        }
        registrations.add(new Registration<>(listener, sessionClass));
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener,
            Class<T> sessionClass) {
        for (Registration<?> registration : registrations) {
            if (registration.listener == listener && registration.sessionClass == sessionClass) {
                registrations.remove(registration);
            }
        }
    }

    private static final class Registration<T extends Session> {
        final SessionManagerListener<T> listener;
        final Class<T> sessionClass;

        Registration(SessionManagerListener<T> listener, Class<T> sessionClass) {
            this.listener = listener;
            this.sessionClass = sessionClass;
        }
    }
}
