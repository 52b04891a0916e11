/*
 * Links an Action, holding a URI and optional title, to the component data it belongs to. The
 * secondary constructor wraps a bare URI in an untitled Action, and uri forwards to action.uri.
 */
package com.evtetec.prism.card

import android.net.Uri

/**
 * Model associated to an action of a component.
 */
data class ComponentAction(
    val action: Action,
    val componentData: ComponentData<*>,
    val eventDetail: String? = null
) {
    constructor(
        uri: Uri,
        componentData: ComponentData<*>,
        eventDetail: String? = null
    ) : this(
        Action(
            uri = uri
        ),
        componentData,
        eventDetail
    )

    data class Action(
        val title: String? = null,
        val uri: Uri
    )

    val uri: Uri
        get() = action.uri
}
