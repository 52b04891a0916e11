// Stand-in for androidx.media3.exoplayer.upstream.Allocator (media3 is not served): the allocator of a player's
// media buffers. It is a served ExoPlayer 2.19.1 com.google.android.exoplayer2.upstream.Allocator seen under its
// media3 name; toExo() gives back the ExoPlayer allocator.
package androidx.media3.exoplayer.upstream;

import androidx.annotation.Nullable;

public interface Allocator {

  void trim();

  int getTotalBytesAllocated();

  int getIndividualAllocationLength();

  /** The ExoPlayer 2.19.1 allocator that does this allocator's work. */
  com.google.android.exoplayer2.upstream.Allocator toExo();

  /** An ExoPlayer 2.19.1 allocator under its media3 name; null stays null. */
  @Nullable
  static Allocator fromExo(@Nullable com.google.android.exoplayer2.upstream.Allocator exo) {
    if (exo == null) {
      return null;
    }
    return new Allocator() {
      @Override
      public void trim() {
        exo.trim();
      }

      @Override
      public int getTotalBytesAllocated() {
        return exo.getTotalBytesAllocated();
      }

      @Override
      public int getIndividualAllocationLength() {
        return exo.getIndividualAllocationLength();
      }

      @Override
      public com.google.android.exoplayer2.upstream.Allocator toExo() {
        return exo;
      }
    };
  }

  /** The ExoPlayer 2.19.1 allocator behind a media3 allocator; null stays null. */
  @Nullable
  static com.google.android.exoplayer2.upstream.Allocator toExo(@Nullable Allocator allocator) {
    return allocator == null ? null : allocator.toExo();
  }
}
