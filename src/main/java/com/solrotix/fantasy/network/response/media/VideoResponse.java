/*
 * Holds the list of media content items carried in a video response.
 */
package com.solrotix.fantasy.network.response.media;

import java.util.List;

public class VideoResponse {

    public List<MediaContentResponse> content;
}
