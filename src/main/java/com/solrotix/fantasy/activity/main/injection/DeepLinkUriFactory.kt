/*
 * Supplies the deep-link URI string from the current activity's intent. It returns the intent data
 * as a string when the action is ACTION_VIEW, and an empty string otherwise.
 */
package com.solrotix.fantasy.activity.main.injection

import android.app.Activity
import android.content.Intent
import dagger.internal.Factory
import dagger.internal.Provider

public class DeepLinkUriFactory(
  private val module: MainActivityModule,
  private val activityProvider: Provider<Activity>
) : Factory<String> {
  public override fun `get`(): String {
    val activity = activityProvider.get()
    if (activity.intent.action == Intent.ACTION_VIEW) {
      return activity.intent.data?.toString() ?: ""
    }
    return ""
  }
}
