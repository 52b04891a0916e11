/*
 * Package-private texts that AdvancedStatus attaches to its fixed status constants. The class
 * holds only these constants and an empty constructor, so the texts are readable only within this
 * package.
 */
package com.adobe.adobepass.accessenabler.api.callback.model;

class Message {
    final static String AUTHENTICATED_WITH_TEMP_PASS = "authenticated with temp pass";
    final static String AUTHENTICATION_CANCELED = "authentication canceled";
    final static String DCR_ERROR_APPLICATION_IS_NOT_REGISTERED = "application is not registered";
    final static String DCR_ERROR_FETCHING_ACCESS_TOKEN = "error fetching access token";
    final static String DCR_ERROR_FETCHING_REGISTRATION_CODE = "error fetching registration code";
    final static String INCORRECT_TIME = "incorrect time";
    final static String PASSIVE_AUTHENTICATION = "passive authentication";
    final static String USER_NOT_AUTHENTICATED = "user not authenticated";

    public Message() {}
}
