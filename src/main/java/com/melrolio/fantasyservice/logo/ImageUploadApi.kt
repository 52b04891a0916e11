/*
 * Declares the Retrofit multipart POST that sends one image part to domains/{domainId}/images/ and
 * yields the parsed ImageUploadResponse.
 */
package com.melrolio.fantasyservice.logo

import com.melrolio.fantasyservice.logo.model.ImageUploadResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ImageUploadApi {

    /**
     * Both cookie parameters use the header name Cookie, so Retrofit adds two separate Cookie
     * headers rather than one joined value.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("domains/{domainId}/images/")
    fun uploadImage(
            @Header("Cookie") cookieSwid: String,
            @Header("Cookie") cookieEspnS2: String,
            @Path("domainId") domainId: String,
            @Part file: MultipartBody.Part
    ): Single<ImageUploadResponse>
}
