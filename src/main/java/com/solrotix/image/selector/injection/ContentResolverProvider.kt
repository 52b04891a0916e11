/*
 * Supplies the ContentResolver of the context the image selector fragment is attached to.
 */
package com.solrotix.image.selector.injection

import android.content.ContentResolver
import androidx.fragment.app.Fragment
import com.solrotix.image.selector.ImageSelectorFragment
import dagger.internal.Factory
import dagger.internal.Provider

class ContentResolverProvider(
    private val module: ImageSelectorContextModule,
    private val fragmentProvider: Provider<ImageSelectorFragment>
) : Factory<ContentResolver> {
    override fun get(): ContentResolver {
        val fragment: Fragment = fragmentProvider.get()
        // requireContext throws if the fragment has no context, so get must be called while it is
        // attached.
        return fragment.requireContext().contentResolver
    }
}
