/*
 * Optional header, footer and content configuration shared by group cards.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.GroupCardSection
import com.evtetec.model.prism.PrismContentConfiguration

interface GroupAttributes {
    val header: GroupCardSection?
    val footer: GroupCardSection?
    val prismContentConfiguration: PrismContentConfiguration?
}
