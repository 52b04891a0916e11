package com.fentatia.core.annotations.android

/**
 * An annotation used in dependency injection to indicate a particular dependency binding has an [Fragment]-sized lifecycle.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
