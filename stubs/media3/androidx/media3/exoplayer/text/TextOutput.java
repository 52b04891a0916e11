// Stand-in for androidx.media3.exoplayer.text.TextOutput (media3 is not served): receives the cues a text renderer
// decodes, in media3 types. fromExo() and toExo() pass an output between its media3 and its served ExoPlayer 2.19.1
// com.google.android.exoplayer2.text.TextOutput form, each cue group converted on the way.
package androidx.media3.exoplayer.text;

import androidx.annotation.Nullable;
import androidx.media3.common.text.CueGroup;

public interface TextOutput {

  void onCues(CueGroup cueGroup);

  @Nullable
  static TextOutput fromExo(@Nullable com.google.android.exoplayer2.text.TextOutput exo) {
    return exo == null ? null : cueGroup -> exo.onCues(CueGroup.toExo(cueGroup));
  }

  @Nullable
  static com.google.android.exoplayer2.text.TextOutput toExo(@Nullable TextOutput output) {
    return output == null ? null : cueGroup -> output.onCues(CueGroup.fromExo(cueGroup));
  }
}
