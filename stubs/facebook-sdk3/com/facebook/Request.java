// Stand-in for the Facebook SDK 3 Graph request (com.facebook.Request, not served). With no open session there is
// no Graph call: a request completes with no user and an error.
package com.facebook;

import com.facebook.model.GraphUser;

public class Request {

    private final Session session;
    private final GraphUserCallback callback;

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private Request(Session session, GraphUserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    public void executeAsync() {
        String error = session != null && session.isOpened() ? "Graph requests are not available" : "Session is not open";
        callback.onCompleted(null, new Response(error));
    }
}
