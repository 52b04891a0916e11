// Stand-in for androidx.media3.exoplayer.upstream.DefaultAllocator (media3 is not served): wraps the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.upstream.DefaultAllocator, which does the allocating.
package androidx.media3.exoplayer.upstream;

public final class DefaultAllocator implements Allocator {

  final com.google.android.exoplayer2.upstream.DefaultAllocator exo;

  public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    this(new com.google.android.exoplayer2.upstream.DefaultAllocator(trimOnReset, individualAllocationSize));
  }

  public DefaultAllocator(boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
    this(new com.google.android.exoplayer2.upstream.DefaultAllocator(trimOnReset, individualAllocationSize,
        initialAllocationCount));
  }

  private DefaultAllocator(com.google.android.exoplayer2.upstream.DefaultAllocator exo) {
    this.exo = exo;
  }

  /** The ExoPlayer 2.19.1 allocator this wraps. */
  public com.google.android.exoplayer2.upstream.DefaultAllocator exoAllocator() {
    return exo;
  }

  public void reset() {
    exo.reset();
  }

  public void setTargetBufferSize(int targetBufferSize) {
    exo.setTargetBufferSize(targetBufferSize);
  }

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

  /**
   * Not a media3 member: it returns the wrapped ExoPlayer allocator itself, so both names share
   * one pool of allocations.
   */
  @Override
  public com.google.android.exoplayer2.upstream.Allocator toExo() {
    return exo;
  }
}
