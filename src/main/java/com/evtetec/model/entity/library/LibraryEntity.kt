/*
 * A library entity that carries only the id required by Identifiable.
 */
package com.evtetec.model.entity.library

import com.evtetec.model.core.Identifiable

data class LibraryEntity(
    override val id: String
) : Identifiable
