/*
 * Tells Moshi which adapter in this package handles each recipe-related type, matching on the raw
 * class so generic parameters are ignored. Adapters built here get the same Moshi, so their nested
 * lookups for these types come back here when the factory is registered.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.InsertionPoint2
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.InsertionVisual
import com.jalvivik.androidmediaplugin.playio.MidrollInsertionContent
import com.jalvivik.androidmediaplugin.playio.AuxiliaryContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class RecipeAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, set: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val clazz = Types.getRawType(type)
        // The annotation set is not checked, and returning null lets Moshi try its other
        // factories.
        return when (clazz) {
            InsertionRecipe::class.java -> RecipeAdapter(moshi)
            InsertionPoint2::class.java -> InsertionPointAdapter(moshi)
            AuxiliaryContent::class.java -> SgaiVodAuxiliaryInsertionPointContentAdapter(moshi)
            MidrollInsertionContent::class.java -> SgaiVodAdServiceInsertionPointContentAdapter()
            InsertionVisual::class.java -> InsertionPointVisualElementAdapter(moshi)
            else -> null
        }
    }
}
