/*
 * Serves guest-data refresh requests. handleRequest dispatches on the request code, and
 * refreshGuestData calls GuestController. On a reply it updates the DIDGuest singleton, saves its
 * JSON through the storage strategy chosen at construction, and sends a DIDResponse to
 * DIDSessionDelegateManager. Each refresh opens one timed tracker event under a new correlation
 * id, and both listener callbacks record an error and close that event.
 */
package com.evtetec.id.android;

import android.content.Context;
import androidx.annotation.VisibleForTesting;

import com.android.volley.VolleyError;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerError;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDTracker;

import java.util.Map;

/*
 * Handles session requests that refresh the guest data.
 */
class DIDTokenManager implements DIDEventParams {

    private static final String TAG = DIDTokenManager.class.getSimpleName();

    private final Context mContext;
    private final DIDGuestDataStorageStrategy guestDataStorageStrategy;

    DIDTokenManager(Context context) {
        mContext = context;
        // The storage strategy is picked once, from the context and the SSO namespace as they
        // stand when this manager is built.
        guestDataStorageStrategy = DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(mContext, DIDSessionConfig.getSSONamespace());
    }

    void handleRequest(DIDRequest request) {
        // A null request maps to -1 and falls to the default branch, where it is only logged, like
        // any code other than 513.
        int requestCode = request == null ? -1 : request.getRequestCode();
        switch (requestCode) {
            case 513: {
                refreshGuestData(request);
                break;
            }
            default: {
                DIDLogger.d(TAG, String.format("DIDTokenManager unhandled request type: %d", requestCode));
            }
        }
    }

    @VisibleForTesting
    void refreshGuestData(final DIDRequest request) {
        final DIDTracker didTracker = DIDTracker.getInstance(mContext);
        // This id ties the timed event opened here to the trackError and logTimedEvent calls in
        // whichever callback runs.
        final String logCorrelationId = didTracker.correlationIdForNewTimedEvent("api:refreshguestdata", false);

        Map<String, String> trackerData = didTracker.getTrackerContext(logCorrelationId)
                .getCurrentSessionIdsAndReporting();

        GuestController.refreshGuestData(mContext, trackerData, new GuestController.GuestControllerListener() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                // Assume success unless the response reports otherwise
                String trackerEventCode = null;
                boolean trackerResponseStatus = true;
                String trackerErrorCategory = null;
                String trackerErrorMessage = null;

                try {
                    // When the response reports an error, its own isSuccess value replaces the
                    // default status, and its error codes and key category go to the tracker.
                    if (response.hasError()) {
                        trackerResponseStatus = response.isSuccess();
                        trackerEventCode = response.getErrorCodes();

                        if (response.getError() != null) {
                            trackerErrorCategory = response.getError().getKeyCategory();
                        }
                    }

                    // Only a response with data updates the guest, saves it and notifies
                    // delegates; an error response without data sends no DIDResponse.
                    if (response.hasData()) {
                        try {
                            DIDGuest.getInstance().update(response.getData());
                        } catch (DIDGuest.GuestException e) {
                            // A failed update is only logged, so the current guest JSON is still
                            // saved and response code 24 is still sent.
                            DIDLogger.logException(TAG, e);
                        }
                        // Save the guest data to local storage
                        guestDataStorageStrategy.setGuestData(DIDGuest.getInstance().getGuestJSON().toString());

                        DIDResponse didResponse = new DIDResponse(24, request);

                        DIDSessionDelegateManager.getInstance().sendResponse(mContext, didResponse);
                    }
                } catch (Exception e) {
                    // Any other exception in this handler is logged and replaces the tracker
                    // fields with its text, its message and the UNKNOWN_ERROR category.
                    DIDLogger.logException(TAG, e);

                    trackerEventCode = e.toString();
                    trackerErrorCategory = "UNKNOWN_ERROR";
                    trackerErrorMessage = e.getMessage();
                } finally {
                    // Runs on every path, so each reply records its error fields, null when none,
                    // and closes the timed event once.
                    didTracker.trackError(logCorrelationId, trackerEventCode, trackerErrorCategory, trackerErrorMessage);
                    didTracker.logTimedEvent(logCorrelationId, trackerResponseStatus);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                DIDException didError;
                String trackerEventCode = null;
                String trackerErrorCategory = null;
                boolean trackerResponseStatus = false;

                // Status starts false here; a GuestControllerError whose response carries an error
                // supplies codes, category and its own isSuccess value.
                if (error != null) {
                    didError = new DIDException(error.getMessage(), error.getCause());
                    if (error instanceof GuestControllerError) {
                        GuestControllerResponse response = ((GuestControllerError) error).getResponse();
                        if (response != null && response.hasError()) {
                            trackerEventCode = response.getErrorCodes();
                            trackerResponseStatus = response.isSuccess();
                            trackerErrorCategory = response.getError() != null ? response.getError().getKeyCategory() : null;
                        }
                    }
                } else {
                    // A null error still yields a DIDException built with no arguments, so
                    // delegates always receive an error object.
                    didError = new DIDException();
                }
                // Delegates get code 25 on every call, before tracking, whatever the error type.
                DIDResponse didResponse = new DIDResponse(25, request, didError);

                DIDSessionDelegateManager.getInstance().sendResponse(mContext, didResponse);

                // No error message is recorded on this path, only code and category, each possibly
                // null.
                didTracker.trackError(logCorrelationId, trackerEventCode, trackerErrorCategory, null);
                didTracker.logTimedEvent(logCorrelationId, trackerResponseStatus);
            }
        });
    }
}
