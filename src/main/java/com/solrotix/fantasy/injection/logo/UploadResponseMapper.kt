package com.solrotix.fantasy.injection.logo

import com.melrolio.fantasyservice.logo.model.ImageUploadResponse
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.image.selector.viewmodel.ImageSource
import java.util.NoSuchElementException

class UploadResponseMapper(
    private val requestId: String,
    private val source: ImageSource,
) : (ImageUploadResponse) -> MainViewIntent {
    override fun invoke(response: ImageUploadResponse): MainViewIntent {
        val uri = response.uri
        // An empty uri is thrown as an error so that UploadErrorMapper turns it into LogoUploadError
        // instead of a success.
        return if (uri.isNotEmpty()) {
            MainViewIntent.LogoUploaded(requestId, uri, source)
        } else {
            throw NoSuchElementException("Empty uri")
        }
    }
}
