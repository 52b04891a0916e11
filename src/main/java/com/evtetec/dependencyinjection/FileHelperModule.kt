/*
 * Builds a new FileHelper from the Application on each call.
 */
package com.evtetec.dependencyinjection

import android.app.Application
import com.evtetec.helper.app.FileHelper

class FileHelperModule {

    fun provideFileHelper(application: Application) = FileHelper(application)

}
