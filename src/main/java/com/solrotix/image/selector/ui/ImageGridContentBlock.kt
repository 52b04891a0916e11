/*
 * Fills a lazy grid with one SubjectItemContent item ahead of one GalleryItemContent per entry in
 * items. Every item receives the same stateSubject and selectable flag. An empty list still
 * produces the leading item.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import coil.f
import io.reactivex.subjects.PublishSubject

// Grid body: one leading item, followed by one item per image.
class ImageGridContentBlock(
    val columns: Int,
    val imageLoader: f,
    val stateSubject: PublishSubject<*>,
    val items: List<*>,
    val selectable: Boolean,
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        with(lazyGridScope) {
            item {
                SubjectItemContent(
                    stateSubject,
                    selectable,
                )
            }
            // Positions passed to the content run from 0 to items.size - 1 and do not count the
            // leading item. Keys come from GridItemKey over the same list.
            items(
                items.size,
                GridItemKey(items),
            ) { pos ->
                GalleryItemContent(
                    pos,
                    columns,
                    imageLoader,
                    stateSubject,
                    items,
                    selectable,
                )
            }
        }
    }
}
