package com.jalnovo.sdk.token;

/**
 * A grant that the token service exchanges for an access token: its grant type and the signed
 * assertion. Declared in Java so that implementations override the getters and callers may read
 * them as properties ({@code grant.assertion}).
 */
public interface Grant {

    String getAssertion();

    String getGrantType();
}
