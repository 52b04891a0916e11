/*
 * Lists every image Uri in the device's external MediaStore volume and stores the
 * disclaimer-accepted flag through PreferenceRepository, implementing SelectorStore. The content
 * Uri and selection are fixed once in init, and queryImages reuses them on each subscription. The
 * disclaimer methods read and write one preference key.
 */
package com.solrotix.image.selector.repository

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.evtetec.helper.app.PreferenceRepository
import io.reactivex.Completable
import io.reactivex.Single

class MediaImageStore(
    private val contentResolver: ContentResolver,
    private val preferences: PreferenceRepository,
    private val includeAll: Boolean
) : SelectorStore {
    private val projection = arrayOf(
        MediaStore.Images.ImageColumns._ID,
        MediaStore.Images.ImageColumns.SIZE,
        MediaStore.Images.ImageColumns.MIME_TYPE
    )
    internal val contentUri: Uri
    internal val selection: String

    internal val selectionArgs: Array<String>
    private var counter = 0

    init {
        // On Android 10 (Q) and later the Uri is built for VOLUME_EXTERNAL, which covers all
        // external volumes; older versions use the fixed EXTERNAL_CONTENT_URI.
        contentUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

        // match any image mime type
        selection = MediaStore.Images.Media.MIME_TYPE + " LIKE ? OR " + MediaStore.Images.Media.MIME_TYPE + " = ?"
        // With LIKE, the pattern image/% matches any MIME type that starts with image/, such as
        // image/jpeg or image/png.
        selectionArgs = arrayOf("image/%", "image/%")
    }

    override fun resetCounter() {
        counter = 0
    }

    override fun queryImages(): Single<List<Uri>> {
        // the MediaStore query runs lazily on subscription
        return Single.create<List<Uri>> { emitter ->
            val images = mutableListOf<Uri>()
            // If the cursor is null the block is skipped, so the Single emits an empty list
            // instead of an error; use closes the cursor after the loop.
            contentResolver.query(contentUri, projection, selection, selectionArgs, null)?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                while (cursor.moveToNext()) {
                    // Each row's _ID is appended to contentUri, so id 42 becomes contentUri/42, a
                    // content Uri that ContentResolver can open directly.
                    images.add(ContentUris.withAppendedId(contentUri, cursor.getLong(idColumn)))
                }
            }
            emitter.onSuccess(images)
        }
    }

    override fun acceptDisclaimer(): Completable {
        // Writes true under the key that isDisclaimerAccepted reads, so that method can then
        // report acceptance.
        return preferences.write(PREFERENCE_KEY_ACCEPTED_DISCLAIMER, true, true)
    }

    override fun isDisclaimerAccepted(): Single<Boolean> {
        return preferences.read(
            PREFERENCE_KEY_ACCEPTED_DISCLAIMER,
            false
        )
    }

    companion object {
        const val PREFERENCE_KEY_ACCEPTED_DISCLAIMER: String = "HasAcceptedDisclaimer"
    }
}
