/*
 * Reads a JSON configuration that names two keys through the adapter and compares the result with
 * a WebViewConfiguration built from only those two values, so every other field must keep its
 * default.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class WebViewConfigurationJsonAdapterTest {
    @Test
    fun aConfigurationWithSomeKeysReadsThemAndKeepsTheOtherDefaults() {
        val adapter = WebViewConfigurationJsonAdapter(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

        assertEquals(
            WebViewConfiguration(enableJavaScript = true, textZoomSize = 120),
            adapter.fromJson("""{"enableJavaScript":true,"textZoomSize":120}""")
        )
    }
}
