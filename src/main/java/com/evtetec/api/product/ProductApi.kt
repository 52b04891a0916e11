/*
 * Retrofit GET endpoint loading Products from a caller-given URL as a Single.
 */
package com.evtetec.api.product

import com.evtetec.api.product.data.Products
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ProductApi {

    @GET
    fun products(@Url url: String): Single<Products>
}
