package com.evtetec.marketingprivacy.service

import com.evtetec.marketingprivacy.data.DataPrivacyConfig

import io.reactivex.Single

import retrofit2.http.f
import retrofit2.http.y

interface DataPrivacyConfigApi {
    /**
     * The full URL is supplied per call through the annotated parameter.
     */
    @f
    fun config(@y url: String): Single<DataPrivacyConfig>
}
