/*
 * Declares one call for running a JavaScript string in a loaded page.
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * @suppress
 */
@DIDInternalElement
interface DIDWebCommunication {

    @DIDInternalElement
    void loadJS(String script);
}
