package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.module.ConditionalModule
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.VariantData
import com.evtetec.cuento.conditionevaluator.build
import com.evtetec.log.DevLog
import java.util.UUID

/**
 * Return a screen space items that contains
 * all the items modules with the variants properties
 * of the extension or modifications of those variants items
 * @param moduleMapper Convert a [Module] into one of a [CommerceComponentDetail]
 *
 */
fun Module.variants(moduleMapper: (Module) -> CommerceComponentDetail?): VariantData? {

    /*
     * Define a common ID to link every dynamic variant with customised skus
     * into one common list item data
     */
    val commonVariantId: String = UUID.randomUUID().toString()

    // With no variants payload this stays null and the module is dropped below with a warning.
    val variantData = variants?.let {
        VariantData(
            id = commonVariantId,
            defaultVariantId = it.defaultVariant,
            modules = it.variantModules.toConditionalModules(
                moduleMapper = moduleMapper,
                variantId = commonVariantId
            )
        )
    }

    // A variant is returned only when at least one mapped module carries the default variant ID;
    // otherwise nothing could be shown by default.
    if (variantData != null && variantData.validVariant()) {
        return variantData
    }
    // The whole module is logged so the dropped payload can be inspected; callers receive null and
    // skip it.
    DevLog.warn("A variant module has been filtered out because the payload is malformed. object excluded: $this")
    return null
}

/**
 * Generate the structure data for the modules variants
 * @receiver Containing the variant payload data
 * @param variantId Common per [VariantData]
 * @param moduleMapper Convert a [Module] into one of a [CommerceComponentDetail]
 */
private fun List<ConditionalModule>.toConditionalModules(
    moduleMapper: (Module) -> CommerceComponentDetail?,
    variantId: String,
): List<VariantData.Conditional> = mapNotNull { variant ->
    moduleMapper.invoke(variant.module)
        ?.let {
            // Modules the mapper rejects are removed by mapNotNull, so the list may be shorter
            // than the payload and may even lose the default variant.
            VariantData.Conditional(
                id = variant.variantIdentifier,
                data = it,
                condition = variant.condition.build()
            )
        }
}

/**
 * A variant module is invalid if we don't have a default variant id in our variant modules.
 */
private fun VariantData.validVariant(): Boolean {
    // An empty list cannot contain the default, which can happen when every conditional module
    // failed to map.
    if (modules.isEmpty()) return false
    // Linear scan; the first match wins, so duplicate IDs matching the default are accepted.
    modules.forEach {
        if (it.id == defaultVariantId) return true
    }
    return false
}
