/*
 * Checks which addresses DarkModeUrlTransformer rewrites to carry appearance=dark and which it
 * returns as given, using Android's Uri parser under Robolectric.
 */
package com.solrotix.fantasy.injection

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Web pages of the app's own domains open in dark mode; other hosts' pages are left as they are. */
@RunWith(RobolectricTestRunner::class)
class DarkModeUrlTransformerTest {
  /**
   * The suffix starts with a dot, yet the bare domain matches too, as the first test's last
   * assertion shows.
   */
  private val transformer = DarkModeUrlTransformer(listOf(".solrotix.com"))

  @Test
  fun ownDomainsAndTheirSubdomainsGetTheDarkAppearance() {
    // Capitals in the host still match, and the existing id parameter survives the rewrite.
    val url = transformer.toDarkModeUrl("https://fantasy.SOLROTIX.com/league?id=7")!!
    assertEquals("dark", Uri.parse(url).getQueryParameter("appearance"))
    assertEquals("7", Uri.parse(url).getQueryParameter("id"))
    assertEquals("dark", Uri.parse(transformer.toDarkModeUrl("https://solrotix.com/")).getQueryParameter("appearance"))
  }

  @Test
  fun otherHostsEmptyAndNullComeBackUnchanged() {
    // A host that only ends in the same letters, without a dot before them, is not matched.
    assertEquals("https://xsolrotix.com/a", transformer.toDarkModeUrl("https://xsolrotix.com/a"))
    assertEquals("", transformer.toDarkModeUrl(""))
    assertNull(transformer.toDarkModeUrl(null))
    assertEquals("mailto:a@solrotix.com", DarkModeUrlTransformer(listOf("", ".")).toDarkModeUrl("mailto:a@solrotix.com"))
  }
}
