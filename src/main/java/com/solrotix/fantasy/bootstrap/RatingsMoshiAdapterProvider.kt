/*
 * Builds a new Moshi instance on every call and returns its JsonAdapter for Rating, typed as Any.
 */
package com.solrotix.fantasy.bootstrap

import com.solrotix.fantasy.bootstrap.model.Rating
import com.squareup.moshi.Moshi

object RatingsMoshiAdapterProvider : () -> Any {
    override fun invoke(): Any {
        return Moshi.Builder().build().adapter(Rating::class.java)
    }
}
