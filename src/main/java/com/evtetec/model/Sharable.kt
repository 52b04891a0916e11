package com.evtetec.model

import com.evtetec.share.Share

/**
 * A class implementing Sharable can supply a Share object.
 */
interface Sharable {
    /**
     * Builds the Share object describing how this item is shared.
     */
    fun share(): Share
}
