/*
 * Turns any upload failure into a LogoUploadError intent, so errors reach the MVI cycle as normal
 * values.
 */
package com.solrotix.fantasy.injection.logo

import com.melrolio.fantasyservice.logo.model.ImageUploadError
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.image.selector.viewmodel.ImageSource
import io.reactivex.functions.Function
import retrofit2.HttpException

class UploadErrorMapper(
    private val requestId: String,
    private val source: ImageSource,
) : Function<Throwable, MainViewIntent> {
    override fun apply(throwable: Throwable): MainViewIntent {
        val error =
            throwable.let {
                if (it is HttpException) {
                    // HTTP failures keep their status code, and a null cause becomes the text
                    // null.
                    ImageUploadError(it.code(), it.cause.toString())
                } else {
                    // Other failures use code 0, so an empty uri gives code 0 with message Empty
                    // uri.
                    ImageUploadError(0, it.message.toString())
                }
            }
        return MainViewIntent.LogoUploadError(requestId, error, source)
    }
}
