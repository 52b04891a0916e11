// Stands in for androidx.media3.common.Rating (media3 is not served): a user rating of a media item, as a
// media session's set-rating command carries it.
package androidx.media3.common;

public abstract class Rating {
  /** Whether a rating is given. */
  public abstract boolean isRated();
}
