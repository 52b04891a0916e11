// Stand-in for androidx.media3.exoplayer.source.ads.AdsLoader (media3 is not served): loads ads for an ads media
// source and tells the source of the ad playback state through an EventListener, in media3 types.
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;

public interface AdsLoader {

  /** Is told of the ad playback state and of ad interactions; every callback does nothing unless overridden. */
  interface EventListener {
    default void onAdPlaybackState(AdPlaybackState adPlaybackState) {}

    default void onAdClicked() {}

    default void onAdTapped() {}

    /** An ExoPlayer 2.19.1 listener that hands the calls on to a media3 one. */
    static com.google.android.exoplayer2.source.ads.AdsLoader.EventListener toExo(EventListener listener) {
      return new com.google.android.exoplayer2.source.ads.AdsLoader.EventListener() {
        @Override
        public void onAdPlaybackState(com.google.android.exoplayer2.source.ads.AdPlaybackState adPlaybackState) {
          listener.onAdPlaybackState(AdPlaybackState.fromExo(adPlaybackState));
        }

        @Override
        public void onAdClicked() {
          listener.onAdClicked();
        }

        @Override
        public void onAdTapped() {
          listener.onAdTapped();
        }
      };
    }

    /** A media3 listener that hands the calls on to an ExoPlayer 2.19.1 one. */
    static EventListener fromExo(com.google.android.exoplayer2.source.ads.AdsLoader.EventListener exo) {
      return new EventListener() {
        @Override
        public void onAdPlaybackState(AdPlaybackState adPlaybackState) {
          exo.onAdPlaybackState(AdPlaybackState.toExo(adPlaybackState));
        }

        @Override
        public void onAdClicked() {
          exo.onAdClicked();
        }

        @Override
        public void onAdTapped() {
          exo.onAdTapped();
        }
      };
    }
  }
}
