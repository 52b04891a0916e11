package com.evtetec.id.android.localdata;

import android.content.Context;

import org.json.JSONObject;

/**
 * Strategy for persisting data such as authentication tokens, assertions,
 * identifiers, etc.
 */
public interface DIDGuestDataStorageStrategy {

    /**
     * Retrieves the guest data in JSON format.
     *
     * @return JSONObject: The guest data.
     */
    JSONObject getGuestData();

    /**
     * Sets the JSON representation of the guest data in persistent storage.
     *
     * @param guestDataJSON The guest data to store.
     */
    void setGuestData(String guestDataJSON);

    /**
     * Gets data of the type supplied in {@code localDataHolder}
     *
     * @param localDataHolder the type and key of the data to retrieve
     * @return an instance of {@link DIDLocalData} that contains the requested data
     */
    DIDLocalData getData(DIDLocalData localDataHolder);

    /**
     * Sets the data based on the containing type of {@code localDataSaver}
     *
     * @param context the Context to use
     * @param localDataSaver the type and data to save
     */
    void setData(Context context, DIDLocalData localDataSaver);

    /**
     * Clears all data based on {@code localDataClearer}
     */
    void clearData(DIDLocalData localDataClearer);

    /**
     * Removes any cached account details and data.
     */
    void removeAccountCache();

    /**
     * Clears the session data.
     */
    void clearSessionData();

    /**
     * This interface sets no contract for this method; what gets cleared and how logout happens
     * depends on the implementation.
     */
    void clearDataAndLogout();
}
