/*
 * A mutable map of string keys to nested string-keyed maps, also typed as ClientExtras.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.Keep

@Keep
class ExploreServiceClientExtras : HashMap<String, Map<String, Any?>>(), ClientExtras
