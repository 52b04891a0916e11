package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Names of the tracked events and of their parameters, shared by the classes that track events,
 * which pick them up by implementing this interface.
 */
@DIDInternalElement
public interface DIDEventParams extends DIDLogConstants {
}
