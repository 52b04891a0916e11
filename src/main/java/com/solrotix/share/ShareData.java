/*
 * Bundles a share intent with the id and type of the shared content, so a share and its analytics
 * data travel together. The id and type are final, while the intent can be swapped through its
 * setter. equals and hashCode compare all three fields and accept null intent or type.
 */
package com.solrotix.share;

import android.content.Intent;

/**
 * Wrapper class to contain Share Information, such as the Intent, the ContentId, and the ContentType.
 */
public class ShareData {

  private Intent shareIntent;
  private final long contentId;
  private final String contentType;

  public ShareData(Intent shareIntent, long contentId, String contentType) {
    this.shareIntent = shareIntent;
    this.contentId = contentId;
    this.contentType = contentType;
  }

  public Intent getShareIntent() {
    return shareIntent;
  }

  public void setShareIntent(Intent shareIntent) {
    this.shareIntent = shareIntent;
  }

  public long getContentId() {
    return contentId;
  }

  public String getContentType() {
    return contentType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ShareData shareData = (ShareData) o;

    if (contentId != shareData.contentId) return false;
    // Intent does not override equals, so this matches only when both hold the same Intent
    // instance.
    if (shareIntent != null ? !shareIntent.equals(shareData.shareIntent) : shareData.shareIntent != null)
      return false;
    return contentType != null ? contentType.equals(shareData.contentType) : shareData.contentType == null;
  }

  @Override
  public int hashCode() {
    int result = shareIntent != null ? shareIntent.hashCode() : 0;
    // Folds the 64-bit id into an int by XOR-ing its high and low halves, the same way
    // Long.hashCode does.
    result = 31 * result + (int) (contentId ^ (contentId >>> 32));
    result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShareData{" +
        "shareIntent=" + shareIntent +
        ", contentId=" + contentId +
        ", contentType=" + contentType +
        '}';
  }
}
