package com.evtetec.persistence

import com.evtetec.model.core.Contribution

/**
 * Converts a [Contribution] to a Room-friendly string format and vice versa
 */
class ContributionTypeConverter : StringTypeConverter<Contribution>(
    { it.toString() },
    { Contribution.valueOf(it) }
)
