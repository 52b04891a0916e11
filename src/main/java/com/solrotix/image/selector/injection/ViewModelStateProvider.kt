/*
 * Builds a starting ImageSelectorViewState in which only the dark mode flag varies; that flag is
 * read from the activity.
 */
package com.solrotix.image.selector.injection

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.extensions.isDarkModeEnabled
import com.solrotix.image.selector.viewmodel.ImageSelectorViewState
import dagger.internal.Factory
import dagger.internal.Provider

class ViewModelStateProvider(
    private val module: ImageSelectorMviModule,
    private val activityProvider: Provider<AppCompatActivity>
) : Factory<ImageSelectorViewState> {
    override fun get(): ImageSelectorViewState {
        val darkModeEnabled = activityProvider.get().isDarkModeEnabled()
        // Every other field is fixed: two false flags, an empty list and two nulls, with dark mode
        // in fifth place.
        return ImageSelectorViewState(false, emptyList(), null, null, darkModeEnabled, false)
    }
}
