/*
 * Function object that inflates FragmentBtmpBinding by passing the inflater, the optional parent
 * and the attach flag to the binding's inflate. It matches viewBindingFactory's shape.
 */
package com.evtetec.mediaplayer.player.btmp.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.mediaplayer.databinding.FragmentBtmpBinding

private object FragmentBtmpBindingInflater:
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentBtmpBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBtmpBinding =
        FragmentBtmpBinding.inflate(inflater, parent, attachToParent)
}
