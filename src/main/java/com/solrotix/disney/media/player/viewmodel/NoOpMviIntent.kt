/*
 * Effect carrying no data; as a plain class, distinct instances never compare equal.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviEffect

class NoOpMviIntent : MviEffect
