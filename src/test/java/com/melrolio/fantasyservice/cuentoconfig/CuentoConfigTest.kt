/*
 * Parses remote config JSON with Moshi into CuentoConfigResponse and maps its age verification
 * section through BlockedAgeBandsMapper, once with every field present and once from an empty
 * object.
 */
package com.melrolio.fantasyservice.cuentoconfig

import com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The remote config as the app reads it: Moshi with the generated adapter, then the age bands it blocks. */
class CuentoConfigTest {
  private val adapter = Moshi.Builder().build().adapter(CuentoConfigResponse::class.java)

  @Test
  fun readsBlockedAgeBandsFromTheConfig() {
    val config = adapter.fromJson(
      """{"video-playlist-version": 5, "age-verification": {"enabled": true, "blocked-age-bands": ["child", "Teen"]}}"""
    )!!
    assertEquals(5, config.videoPlaylistVersion)
    // The mapper upper-cases each band, so "child" and "Teen" come out as "CHILD" and "TEEN".
    assertEquals(listOf("CHILD", "TEEN"), BlockedAgeBandsMapper()(config.ageVerification))
  }

  @Test
  fun missingSectionsTakeTheirDefaults() {
    val config = adapter.fromJson("{}")!!
    // An empty object leaves the playlist version at its default of 4.
    assertEquals(4, config.videoPlaylistVersion)
    assertFalse(config.ageVerification.enabled)
    assertEquals(emptyList<String>(), BlockedAgeBandsMapper()(config.ageVerification))
  }
}
