/*
 * Supplies a lazy grid item that shows CameraGalleryIcon bound to the given subject and enabled
 * flag, and skips recomposition when the runtime allows it.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

import io.reactivex.subjects.PublishSubject

import kotlin.Unit

internal class SubjectItemContent(
    private val subject: PublishSubject<*>,
    private val enabled: Boolean
) : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, intValue: Int) {
        if ((intValue and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passing 0 as changed gives CameraGalleryIcon no change info, so it checks its own
            // inputs.
            CameraGalleryIcon(subject = subject, enabled = enabled, composer = composer, changed = 0)
        }
    }
}
