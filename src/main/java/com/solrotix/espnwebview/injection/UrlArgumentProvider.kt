/*
 * Reads the page URL that the fragment must carry in its arguments bundle, under the key
 * "com.solrotix.espnwebview.EspnWebViewFragment.url".
 */
package com.solrotix.espnwebview.injection

import android.os.Bundle
import com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory
import com.solrotix.espnwebview.EspnWebViewFragment
import dagger.internal.Factory

public class UrlArgumentProvider public constructor(
  private val module: EspnWebViewModule,
  private val bundleProvider: FragmentModule_ArgumentsFactory<EspnWebViewFragment>,
) : Factory<String> {
  public override fun `get`(): String {
    val bundle: Bundle = bundleProvider.get()
    // A missing or null entry throws IllegalArgumentException, so no URL string can be provided
    // without this argument.
    return bundle.getString("com.solrotix.espnwebview.EspnWebViewFragment.url")
        ?: throw IllegalArgumentException("Missing required argument: com.solrotix.espnwebview.EspnWebViewFragment.url")
  }
}
