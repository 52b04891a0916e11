/*
 * Defines the argument keys and a factory that packs the playable content and the ad unit into a
 * Bundle for a new DmpFragment.
 */
package com.evtetec.mediaplayer.player.dmp

import android.os.Bundle

import com.evtetec.mediaplayer.player.dmp.injection.DmpSubcomponent
import com.evtetec.mvi.MviFragment
import com.evtetec.player.data.PlayableMediaContent

const val ARGUMENT_AD_UNIT = "ARGUMENT_DMP_AD_UNIT"
const val ARGUMENT_PLAYABLE_MEDIA_CONTENT = "ARGUMENT_DMP_PLAYABLE_MEDIA_CONTENT"

class DmpFragment : MviFragment<DmpSubcomponent>()

fun createDmpFragment(playableMediaContent: PlayableMediaContent, adUnit: String): DmpFragment {
    val dmpFragment = DmpFragment()
    val arguments = Bundle()
    arguments.putParcelable(ARGUMENT_PLAYABLE_MEDIA_CONTENT, playableMediaContent)
    arguments.putString(ARGUMENT_AD_UNIT, adUnit)
    /**
     * Passing the values as fragment arguments, not constructor parameters, lets the system
     * restore both when it recreates the fragment.
     */
    dmpFragment.arguments = arguments
    return dmpFragment
}
