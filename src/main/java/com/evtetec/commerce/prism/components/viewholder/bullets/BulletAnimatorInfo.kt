/*
 * Holds a bullets change animation with its two slides, so a later change can reuse their
 * progress.
 */
package com.evtetec.commerce.prism.components.viewholder.bullets

import android.animation.Animator
import android.animation.ObjectAnimator

internal data class BulletAnimatorInfo(
    val combinedBulletsAnimation: Animator,
    val oldBulletsOffScreen: ObjectAnimator,
    val newBulletsOnScreen: ObjectAnimator
)
