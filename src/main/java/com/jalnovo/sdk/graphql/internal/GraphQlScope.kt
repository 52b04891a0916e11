package com.jalnovo.sdk.graphql.internal

import javax.inject.Scope

/**
 * The scope of one GraphQlComponent: its scoped bindings are made once per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GraphQlScope
