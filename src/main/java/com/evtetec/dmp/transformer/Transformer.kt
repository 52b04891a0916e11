/*
 * Declares a suspending step that turns TransformationParams into a Transformation, so
 * implementations may await work.
 */
package com.evtetec.dmp.transformer

internal interface Transformer {
    suspend fun transform(params: TransformationParams): Transformation
}
