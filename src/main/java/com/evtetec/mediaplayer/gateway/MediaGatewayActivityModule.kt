/*
 * Binding module for injecting into the media gateway activity.
 */
package com.evtetec.mediaplayer.gateway

import com.evtetec.dependencyinjection.TypedAppCompatActivityBindingModule

internal interface MediaGatewayActivityModule : TypedAppCompatActivityBindingModule<MediaGatewayActivity>
