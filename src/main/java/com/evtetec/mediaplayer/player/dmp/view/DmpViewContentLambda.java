/*
 * Holds a DmpView, its DmpViewState and twelve state holders so that, when called with a Composer
 * and an Integer, it renders the view's content through the static DmpView.viewContent. The
 * constructor stores all fourteen values, and invoke passes them back in the same order, followed
 * by the composer and the unboxed int.
 */
package com.evtetec.mediaplayer.player.dmp.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a2;
import androidx.compose.runtime.u4;

import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState;

import kotlin.jvm.functions.Function2;

public final class DmpViewContentLambda implements Function2 {
    public final DmpView dmpView;

    public final DmpViewState viewState;

    /**
     * The twelve state fields are passed to viewContent in declaration order, first to twelfth, so
     * their positions must match viewContent's parameters.
     */
    public final u4 firstState;

    public final u4 secondState;

    public final u4 thirdState;

    public final u4 fourthState;

    public final u4 fifthState;

    public final u4 sixthState;

    public final u4 seventhState;

    public final u4 eighthState;

    public final u4 ninthState;

    public final u4 tenthState;

    public final u4 eleventhState;

    public final u4 twelfthState;

    public DmpViewContentLambda(DmpView dmpView, DmpViewState dmpViewState, a2 firstState, a2 secondState, a2 thirdState, a2 fourthState, a2 fifthState, a2 sixthState, a2 seventhState, a2 eighthState, a2 ninthState, a2 tenthState, a2 eleventhState, a2 twelfthState) {
        this.dmpView = dmpView;
        this.viewState = dmpViewState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be an Integer and composer a Composer, or the casts throw
        // ClassCastException; a null changed throws NullPointerException on unboxing.
        return DmpView.viewContent(this.dmpView, this.viewState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, (Composer) composer, ((Integer) changed).intValue());
    }
}
