package com.evtetec.player.data

import android.os.Parcelable

/**
 * Media sources expose no members of their own but must be Parcelable.
 */
interface MediaSource : Parcelable
