// Stand-in for the Facebook SDK 3 Graph response (com.facebook.Response, not served): holds the request's error.
package com.facebook;

public class Response {

    private final String error;

    Response(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
