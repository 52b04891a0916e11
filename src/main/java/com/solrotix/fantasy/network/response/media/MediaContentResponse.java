/*
 * Holds one MediaVideo in a public field for a response body to fill.
 */
package com.solrotix.fantasy.network.response.media;

public class MediaContentResponse {

    public MediaVideo video;
}
