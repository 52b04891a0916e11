// Stands in for the newer sign-in SDK's Dagger module (its source is not in the tree): the provide methods that its
// generated factories call.
package com.evtetec.id.android.dagger

import android.content.Context
import com.evtetec.id.android.OneIDUNIDController
import com.evtetec.id.android.OneIDUNIDHandler
import com.evtetec.id.android.UNIDController
import com.evtetec.id.android.UNIDHandler

class OneIDModule {

    @JvmName("provideUNIDController")
    internal fun provideUNIDController(appContext: Context): UNIDController = OneIDUNIDController(appContext)

    fun provideUNIDHandler(): UNIDHandler = OneIDUNIDHandler()
}
