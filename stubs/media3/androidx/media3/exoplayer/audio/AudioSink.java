// Stand-in for androidx.media3.exoplayer.audio.AudioSink (media3 is not served): the audio sink's track
// configuration, as analytics reports it.
package androidx.media3.exoplayer.audio;

public interface AudioSink {

  /** The configuration of an audio track that a sink opened. */
  final class AudioTrackConfig {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;
    public final boolean tunneling;
    public final boolean offload;
    public final int bufferSize;

    public AudioTrackConfig(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload,
        int bufferSize) {
      this.encoding = encoding;
      this.sampleRate = sampleRate;
      this.channelConfig = channelConfig;
      this.tunneling = tunneling;
      this.offload = offload;
      this.bufferSize = bufferSize;
    }
  }
}
