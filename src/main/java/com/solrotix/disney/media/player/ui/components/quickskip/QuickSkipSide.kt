/*
 * Says which edge a quick-skip button sits on, which selects its icon and curve.
 */
package com.solrotix.disney.media.player.ui.components.quickskip

enum class QuickSkipSide { LEFT, RIGHT }
