/*
 * Media3 data source factory that asks its provider for an `OkHttpDataSource.Factory` each time a
 * source is created.
 */
package com.evtetec.dmp.media3.sdk

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource

class SdkDataSourceFactory(
    private val dataSourceFactoryProvider: () -> OkHttpDataSource.Factory
) : DataSource.Factory {

    override fun createDataSource(): OkHttpDataSource {
        // The provider runs on every call, so a factory it swaps out takes effect for later
        // sources.
        return dataSourceFactoryProvider().createDataSource()
    }
}
