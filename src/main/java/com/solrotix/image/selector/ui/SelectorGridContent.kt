/*
 * Supplies the padded content slot. It works out change flags for the padding and skips
 * recomposition when allowed. Otherwise it renders GalleryContent from the model, the items, the
 * subject, the badge and compact flags, and the current value of valueState. That value is cast to
 * SelectorEvent, so a value of any other type throws ClassCastException.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a2

import coil.f

import com.solrotix.image.selector.model.SelectorModel

import io.reactivex.subjects.PublishSubject

import kotlin.Unit

internal class SelectorGridContent(
    private val model: SelectorModel,
    private val items: List<*>,
    private val subject: PublishSubject<*>,
    private val showBadges: Boolean,
    private val imageLoader: f,
    private val isCompact: Boolean,
    private val valueState: a2<*>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var changed = changed
        if ((changed and 6) == 0) {
            // This follows the same rule as the wrapper: 4 means the padding changed, and 2 means
            // it did not.
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if ((changed and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Context options appear only for WithContextOptions models. The flags are shifted left by
        // 9 and masked with 7168 (bits 10 to 12), so a flag of 4 becomes 2048.
        GalleryContent(
            selector = model,
            headerLabel = model.content.headerLabel,
            items = items,
            padding = padding,
            subject = subject,
            showBadges = showBadges,
            state = valueState.value as SelectorEvent,
            imageLoader = imageLoader,
            shouldShowContextOptions = model is SelectorModel.WithContextOptions,
            isCompact = isCompact,
            composer = composer,
            changed = changed shl 9 and 7168
        )
    }
}
