/*
 * RxJava Action that runs one of two calls on a stored object, chosen by methodType. 0 passes the
 * object as an EnvelopeBuffer to EnvelopeBuffer.handleBufferAction. Any other value passes it as a
 * FantasyApplicationViewModel to setClearAuthMessageAfterDelayDelay.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Action;

public final class RunnableDispatcher implements Action {
    public final int methodType;
    public final  Object invocable;

    public RunnableDispatcher(Object invocable,int methodType){
        this.methodType=methodType;
        this.invocable=invocable;

    }

    @Override // io.reactivex.functions.Action
    public final void run(){
        switch (methodType){
            case 0:{
                EnvelopeBuffer.handleBufferAction(((EnvelopeBuffer)invocable));
                // Returns early so the buffer case never falls through to the view model call.
                return;
            }
            default:{
                FantasyApplicationViewModel.setClearAuthMessageAfterDelayDelay((FantasyApplicationViewModel)invocable);
            }
        }
    }
}
