package com.jalnovo.sdk.flex.rx.internal

import javax.inject.Scope

/**
 * The scope of one FlexRxPluginComponent: its scoped bindings are made once per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FlexRxPluginScope
