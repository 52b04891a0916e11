/*
 * Declares native calls to read the volume and to set it, with the setter returning a Boolean.
 */
package com.evtetec.dmp.session

class NativeAudioControl {

    external fun getVolume(): Float
    external fun setVolume(volume: Float): Boolean

}
