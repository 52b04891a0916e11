/*
 * A view-binding factory: it inflates the player fragment's generated binding with the given
 * inflater.
 */
package com.evtetec.mediaplayer.player.local.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.mediaplayer.databinding.FragmentDisneyMediaPlayerBinding

private object DisneyMediaPlayerViewViewBindingFactory1 :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDisneyMediaPlayerBinding> {
  override fun invoke(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean): FragmentDisneyMediaPlayerBinding {
    // The parent may be null, and attachToParent is forwarded exactly as given.
    return FragmentDisneyMediaPlayerBinding.inflate(inflater, parent, attachToParent)
  }
}
