/*
 * Runs FantasyApplicationViewModel's static doNothingOnStart hook each time the action is invoked.
 */
package com.solrotix.fantasy.application;

import io.reactivex.functions.Action;

public final class InitializeViewModelAction implements Action {
    @Override
    public final void run() {
        FantasyApplicationViewModel.doNothingOnStart();
    }
}
