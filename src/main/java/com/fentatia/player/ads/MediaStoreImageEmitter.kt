/*
 * Acts as an RxJava single source, function and bi-function at once, with the constructor argument
 * and type deciding what each entry point does. subscribe pages through the media store's images,
 * newest first, emitting at most 15 per call and advancing the store's counter so the next
 * subscription continues after them. The apply methods forward to an article action handler or a
 * timeline marker helper.
 */
package com.fentatia.player.ads

import android.content.ContentUris
import android.provider.MediaStore
import com.jalvivik.seekbar.decorators.markers.MarkerType
import com.solrotix.articleviewer.view.ArticleActionHandler
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserResult
import com.solrotix.image.selector.gif.GifKind
import com.solrotix.image.selector.gif.GifUtils
import com.solrotix.image.selector.model.ImageItem
import com.solrotix.image.selector.repository.MediaImageStore
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class MediaStoreImageEmitter(private val query: Any?, private val type: Int) :
    BiFunction<Any?, Any?, Any?>, Function<Any?, Any?>,
    SingleOnSubscribe<List<ImageItem>> {

    override fun subscribe(m: SingleEmitter<List<ImageItem>>) {
        val mediaImage = query as MediaImageStore
        val resolver = mediaImage.contentResolver
        val cursor = resolver.query(
            mediaImage.contentUri,
            mediaImage.projection,
            mediaImage.selection,
            mediaImage.selectionArgs,
            MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
        )

        // A null cursor, or one with no rows past those already paged, emits an empty list and
        // leaves the counter unchanged.
        if (cursor != null && cursor.count > mediaImage.counter) {
            val count = cursor.count
            // Counter is incremented by 15
            val counter = Math.min(mediaImage.counter + 15, count)

            val imagesList = ArrayList<ImageItem>(counter - mediaImage.counter)
            val mimeTypeColumn = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
            for (i in mediaImage.counter until counter) {
                cursor.moveToPosition(i)
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                val uri = ContentUris.withAppendedId(mediaImage.contentUri, id)
                val type = cursor.getString(mimeTypeColumn)
                // check whether the image may be animated
                if (type == "image/gif" || type == "image/webp" || type == "image/png") {
                    val gifKind = GifUtils.getImageType(resolver, uri)
                    when (gifKind) {
                        GifKind.ERROR -> {
                            // ignore image with issue
                            continue
                        }
                        GifKind.ANIMATED -> if (!mediaImage.includeAll) {
                            // ignore animated image unless all are included
                            continue
                        }
                        else -> {}
                    }
                }
                imagesList.add(ImageItem(uri))
            }
            m.onSuccess(imagesList)
            // The counter moves past skipped images too, so a page can emit fewer than 15 items
            // while the next page still starts after it.
            mediaImage.counter = counter
        } else {
            m.onSuccess(emptyList())
        }
        cursor?.close()
    }

    override fun apply(any: Any?): Any? =
        when (type) {
            // Type 1 expects the handler to return an Int; any other type expects a BrowserResult,
            // and a different result throws ClassCastException.
            1 -> { (query as ArticleActionHandler).invoke(any) as Int }
            else -> { (query as ArticleActionHandler).invoke(any) as BrowserResult }
        }

    override fun apply(any1: Any?, any2: Any?): Any? =
        DefaultTimelineMarkerManager.combineHighlightType(query as TimelineMarkerFunction, any1 as MarkerType, any2)
}
