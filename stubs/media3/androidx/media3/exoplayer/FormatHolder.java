// Stand-in for androidx.media3.exoplayer.FormatHolder (media3 is not served): the format a renderer's source read
// last. It wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.FormatHolder that the renderer reads into;
// format is the media3 view of that holder's format as of the wrapping or the last read through it.
package androidx.media3.exoplayer;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;

public final class FormatHolder {
  @Nullable public Format format;
  private final com.google.android.exoplayer2.FormatHolder exo;

  public FormatHolder() {
    this(new com.google.android.exoplayer2.FormatHolder());
  }

  private FormatHolder(com.google.android.exoplayer2.FormatHolder exo) {
    this.exo = exo;
    this.format = Format.fromExo(exo.format);
  }

  /** Wraps an ExoPlayer 2.19.1 holder; null stays null. */
  @Nullable
  public static FormatHolder fromExo(@Nullable com.google.android.exoplayer2.FormatHolder exo) {
    return exo == null ? null : new FormatHolder(exo);
  }

  /** The ExoPlayer 2.19.1 holder this wraps, given this one's format; null stays null. */
  @Nullable
  public static com.google.android.exoplayer2.FormatHolder toExo(@Nullable FormatHolder holder) {
    if (holder == null) {
      return null;
    }
    holder.exo.format = Format.toExo(holder.format);
    return holder.exo;
  }

  /** Takes up the format that the ExoPlayer 2.19.1 holder was given by a read. */
  public static void refresh(FormatHolder holder) {
    holder.format = Format.fromExo(holder.exo.format);
  }
}
