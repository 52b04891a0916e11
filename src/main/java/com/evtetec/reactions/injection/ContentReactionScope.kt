/*
 * Scope annotation kept at runtime and applied to the subcomponent provider in
 * ContentReactionModule.
 */
package com.evtetec.reactions.injection

@Retention(AnnotationRetention.RUNTIME)
annotation class ContentReactionScope
