/*
 * Implements the image selector's storage by uploading images as team logos. Each save gets a
 * session, uploads through a JPEG or GIF function, and hands the outcome to the main MVI cycle as
 * an intent instead of through the returned Completable.
 */
package com.solrotix.fantasy.injection.logo

import android.graphics.Bitmap
import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mydisney.OneIdService
import com.melrolio.fantasyservice.logo.ImageUploader
import com.melrolio.fantasyservice.logo.model.ImageUploadResponse
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import com.solrotix.image.selector.repository.ImageRepository
import com.solrotix.image.selector.viewmodel.ImageSource
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

class LogoUploadRepository constructor(
    private val oneIdService: OneIdService,
    val uploadService: ImageUploader,
    private val mviCycleFacade: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>,
) : ImageRepository {
    private val ioScheduler: Scheduler = Schedulers.io()

    override fun saveBitmap(
        requestId: String,
        image: Bitmap,
        source: ImageSource,
    ): Completable {
        val single =
            oneIdService
                .session()
                .flatMap(JpegUploadFunction(this, image))

        return singleCompletable(single, requestId, source)
    }

    override fun saveFile(
        requestId: String,
        file: File,
        source: ImageSource,
    ): Completable {
        val uploadSingle =
            oneIdService
                .session()
                .flatMap(GifUploadFunction(this, file))
        return singleCompletable(uploadSingle, requestId, source)
    }

    /**
     * Success maps to LogoUploaded and any failure, including an empty uri, to LogoUploadError, so
     * because of onErrorReturn the Completable completes in both cases. Nothing runs until it is
     * subscribed, and subscribeOn moves the subscription, and so the session request, onto the IO
     * scheduler.
     */
    fun singleCompletable(
        single: Single<ImageUploadResponse>,
        requestId: String,
        source: ImageSource,
    ): Completable =
        single
            .subscribeOn(ioScheduler)
            .map(UploadResponseMapper(requestId, source))
            .onErrorReturn(UploadErrorMapper(requestId, source))
            .doOnSuccess { mviCycleFacade.consume(it) }
            .ignoreElement()

    /**
     * Clearing is delegated to the MVI cycle as a ClearCache intent.
     */
    override fun clearCache() {
        mviCycleFacade.consume(MainViewIntent.ClearCache)
    }
}
