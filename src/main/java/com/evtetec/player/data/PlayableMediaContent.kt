package com.evtetec.player.data

import android.os.Parcelable
import com.melrolio.pinwheel.data.DiffItem

/**
 * Bundles media metadata, playback settings and authorization into a parcelable item for list
 * diffing; its id and content comparison are delegated to PlayableMediaContentDefaultImpls.
 */
interface PlayableMediaContent : Parcelable, DiffItem {
  val mediaData: MediaData
  val mediaPlaybackData: MediaPlaybackData
  val authorizationType: AuthorizationType

  override val id: String
    get() = PlayableMediaContentDefaultImpls.getId(this)

  override fun isSameContent(item: DiffItem): Boolean =
    PlayableMediaContentDefaultImpls.isSameContent(this, item)
}
