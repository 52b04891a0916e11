package com.solrotix.api.sportscenter.core.models

import com.solrotix.api.sportscenter.core.adapters.VertsItemAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A verts content page as the server sends it, read with the generated adapter and VertsItemAdapter for its items. */
class VertsContentJsonAdapterTest {
    private val moshi = Moshi.Builder()
        .add(JsonAdapter.Factory { type, _, moshi -> if (type == VertsItem::class.java) VertsItemAdapter(moshi) else null })
        .build()
    private val adapter = moshi.adapter(VertsContent::class.java)

    @Test
    fun aNullRequestedVideoUnavailableStillLoadsThePage() {
        val content = adapter.fromJson("""{"items":[],"pagination":null,"requestedVideoUnavailable":null}""")!!

        assertEquals(emptyList<VertsItem>(), content.items)
        assertNull(content.requestedVideoUnavailable)
    }
}
