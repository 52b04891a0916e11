package com.evtetec.id.android.localdata;

/**
 * Contract for initialization of guest data.
 */
public interface DIDGuestDataInitializationStrategy {

    /**
     * Loads guest data in to DIDGuest singleton.
     */
    void loadGuest(DIDGuestDataStorageStrategy guestDataStorageStrategy);
}
