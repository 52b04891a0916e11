package com.evtetec.dmp.sgai.util

import com.evtetec.dmp.sgai.model.InternalInsertionPoint
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe

/**
 * Defines the contract for a parser that converts an [InsertionRecipe] into a map of
 * [InternalInsertionPoint] objects.
 */
interface RecipeParser {
    /**
     * Parses an [InsertionRecipe] into a map of internal insertion points, keyed by a string
     * identifier.
     *
     * @param isAdDisabled A flag indicating if ads are disabled.
     * @param isISCPEnabled A flag indicating if ISCP is enabled.
     * @param recipe The recipe object to parse.
     * @return A map where the key is the identifier (String) and the value is the
     * resulting [InternalInsertionPoint].
     */
    fun parseToInsertionsMap(
        isAdDisabled: Boolean,
        isISCPEnabled: Boolean,
        recipe: InsertionRecipe
    ): Map<String, InternalInsertionPoint>
}
