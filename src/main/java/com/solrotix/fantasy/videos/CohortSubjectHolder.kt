/*
 * Holds one shared hot subject that pushes media data to its subscribers.
 */
package com.solrotix.fantasy.videos

import com.evtetec.player.data.MediaData
import io.reactivex.subjects.PublishSubject

class CohortSubjectHolder {
    val subject: PublishSubject<MediaData> = PublishSubject.create()
}
