/*
 * RxJava function that maps each VideoTrack to the key from TracksFactory.codecGroupKey.
 */
package com.jalvivik.nve.player.json;

import io.reactivex.functions.Function;

public final class VideoTrackMapper implements Function<VideoTrack, String> {

  @Override
  public final String apply(VideoTrack track) {
    return TracksFactory.codecGroupKey(track);
  }

}
