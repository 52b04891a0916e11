/*
 * Click handler that opens the share chooser for one MediaData item, building the intent from its
 * title and share text and tagging it with the item's numeric id.
 */
package com.solrotix.android.media.player.view;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.view.View;

import com.solrotix.android.media.listener.ShareTracker;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.utils.PlayerUtility;
import com.solrotix.share.ShareData;
import com.solrotix.share.ShareUtils;

import java.lang.ref.WeakReference;

public class MediaDataShareListener implements View.OnClickListener {

  private MediaData mediaData;
  /**
   * Held weakly so the listener does not keep the Context alive; once the Context is collected,
   * clicks do nothing.
   */
  private final WeakReference<Context> context;

  public MediaDataShareListener(@NonNull MediaData mediaData, @NonNull Context context) {
    this.mediaData = mediaData;
    this.context = new WeakReference<>(context);
  }

  @Override public void onClick(View v) {
    Context context = this.context.get();
    if (context != null) {
      final Intent shareIntent = ShareUtils.getShareIntent(mediaData.title, mediaData.shareText);
      // The id is converted through PlayerUtility before it goes into ShareData with the fixed
      // label "Media".
      int vsnId = PlayerUtility.getSafeInteger(mediaData.id);
      ShareData shareData = new ShareData(shareIntent, vsnId, "Media");
      ShareUtils.createChooser(context, shareData, "", ShareTracker.getShareTrackerListener());
    }
  }
}
