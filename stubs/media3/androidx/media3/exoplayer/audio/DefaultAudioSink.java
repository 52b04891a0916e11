// Stand-in for androidx.media3.exoplayer.audio.DefaultAudioSink (media3 is not served): the code names only the
// provider of AudioTrack buffer sizes. The sink that plays is the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.audio.DefaultAudioSink; AudioTrackBufferSizeProvider.toExo() gives it a media3
// provider, and DEFAULT hands on to ExoPlayer's default sizes.
package androidx.media3.exoplayer.audio;

public final class DefaultAudioSink {

  private DefaultAudioSink() {}

  /** Gives the size of the AudioTrack buffer for a configuration. */
  public interface AudioTrackBufferSizeProvider {

    /** ExoPlayer 2.19.1's default sizes. */
    AudioTrackBufferSizeProvider DEFAULT =
        com.google.android.exoplayer2.audio.DefaultAudioSink.AudioTrackBufferSizeProvider.DEFAULT::getBufferSizeInBytes;

    int getBufferSizeInBytes(int minBufferSizeInBytes, int encoding, int outputMode, int pcmFrameSize, int sampleRate,
        int bitrate, double maxAudioTrackPlaybackSpeed);

    /** An ExoPlayer 2.19.1 provider that asks the given media3 one. */
    static com.google.android.exoplayer2.audio.DefaultAudioSink.AudioTrackBufferSizeProvider toExo(
        AudioTrackBufferSizeProvider provider) {
      return provider::getBufferSizeInBytes;
    }
  }
}
