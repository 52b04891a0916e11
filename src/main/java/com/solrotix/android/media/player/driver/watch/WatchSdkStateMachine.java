/*
 * Tracks SDK initialization followed by authorization as a chain of enum states. nextState
 * advances one step, and error moves the SDK or auth phase into its error state, from which
 * nextState retries that phase. Transitions are synchronized; the query methods read the state
 * without locking.
 */
package com.solrotix.android.media.player.driver.watch;

import com.solrotix.utilities.LogHelper;

final class WatchSdkStateMachine {


    /**
     * Declaration order matters because isSdkAvailable compares ordinals, and both error states
     * are declared first.
     */
    enum State {
        ERROR_SDK,
        ERROR_AUTH,
        NOT_INITIALIZED,
        INITIALIZING_SDK,
        SDK_INITIALIZED,
        INITIALIZING_AUTH,
        READY,
    }

    private static final String TAG = "WatchSdkStateMachine";
    private State current = State.NOT_INITIALIZED;

    boolean isSdkAvailable() {
        // Only SDK_INITIALIZED, INITIALIZING_AUTH and READY count. ERROR_AUTH (ordinal 1) is below
        // INITIALIZING_SDK (ordinal 3), so it reports false even though the SDK had initialized.
        return current.ordinal() > State.INITIALIZING_SDK.ordinal();
    }

    boolean isAuthAvailable() {
        return current == State.READY;
    }

    synchronized boolean nextState() {
        State previous = current;
        // READY has no successor, so it falls to default and returns false with the state
        // unchanged.
        switch (current) {
            // Retrying after an auth error skips SDK setup and goes straight back to
            // INITIALIZING_AUTH.
            case ERROR_AUTH:
            case SDK_INITIALIZED:
                current = State.INITIALIZING_AUTH;
                break;
            case ERROR_SDK:
            case NOT_INITIALIZED:
                current = State.INITIALIZING_SDK;
                break;
            case INITIALIZING_SDK:
                current = State.SDK_INITIALIZED;
                break;
            case INITIALIZING_AUTH:
                current = State.READY;
                break;
            default:
                LogHelper.w(TAG, "Unable to transition from " + current);
                return false;
        }
        LogHelper.v(TAG, "Transitioned from " + previous + " -> " + current + " successfully");
        return true;
    }

    synchronized boolean error() {
        // Calling error from READY or from an error state is rejected, returns false, and leaves
        // the state unchanged.
        switch (current) {
            case NOT_INITIALIZED:
            case INITIALIZING_SDK:
                current = State.ERROR_SDK;
                break;
            case SDK_INITIALIZED:
            case INITIALIZING_AUTH:
                current = State.ERROR_AUTH;
                break;
            default:
                LogHelper.w(TAG, "Unable to transition from " + current);
                return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return current.toString();
    }

    boolean isInitializing() {
        // True in exactly the two in-progress states, one for each phase.
        return current == State.INITIALIZING_AUTH || current == State.INITIALIZING_SDK;
    }
}
