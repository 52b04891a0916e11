/*
 * Creates a OneIdRequestData from the given Activity and keeps no state.
 */
package com.evtetec.mydisney

import android.app.Activity

internal class OneIdRequesterModule {

    fun provideOneIdRequestData(activity: Activity): OneIdRequestData =
            OneIdRequestData(activity)

}
