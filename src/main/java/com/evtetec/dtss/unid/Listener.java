package com.evtetec.dtss.unid;

/**
 * Methods for successfully retrieving unid object containing useful IDs to be created by internal Device ID
 * generation process or a failure scenario.
 */
public interface Listener {
    /**
     * Will return with a {@link UnauthenticatedId} object on success
     *
     * @param unidObject created UNID Object sent to service
     */
    void webServiceCallSucceeded(UnauthenticatedId unidObject);

    /**
     * Will return with an errorMessage on failure
     *
     * @param errorMessage failure message
     */
    void webServiceCallFailed(String errorMessage);
}
