/*
 * Maps a variants module through its variants function and checks that each mapped module's data
 * carries the id of the resulting variant. The module helper leaves every other field null or
 * empty, so each test module differs only in type and variants.
 */
package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.module.ConditionalModule
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.api.commerce.model.module.ModuleType
import com.evtetec.api.commerce.model.module.Variant
import com.evtetec.api.conditionevaluator.model.Condition
import com.evtetec.api.conditionevaluator.model.Type
import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.commerce.prism.components.data.SpacerData
import org.junit.Assert.assertEquals
import org.junit.Test

/** A variant module's mapped modules each carry the variant's common id. */
class VariantsTest {
    private fun module(type: ModuleType, variants: Variant? = null) =
        Module(null, null, "", null, null, type, image = null, variants = variants)

    @Test
    fun eachVariantModuleGetsTheCommonVariantId() {
        val always = Condition(type = Type.AND)
        // The mapper turns the divider into a spacer and the group into a card; the !! fails the
        // test if variants returns null.
        val variants = module(
            ModuleType.VARIANTS,
            Variant("spacer", listOf(
                ConditionalModule(module(ModuleType.DIVIDER), "spacer", always),
                ConditionalModule(module(ModuleType.GROUP), "group", always)
            ))
        ).variants { if (it.type == ModuleType.DIVIDER) SpacerData(height = 8) else GroupData.Card(items = emptyList()) }!!

        assertEquals(listOf(variants.id, variants.id), variants.modules.map {
            // Any other data type maps to null, which fails the comparison.
            when (val data = it.data) {
                is SpacerData -> data.variantId
                is GroupData.Card -> data.variantId
                else -> null
            }
        })
    }
}
