/*
 * Defers one of three computations on the stored object, which the selector has cast to a String,
 * a Context or a FantasyServiceSubcomponent.
 */
package com.braze;

import android.content.Context;

import com.evtetec.fantasygames.googleplayprivacy.agesignals.model.AgeBand;
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent;

import kotlin.jvm.functions.Function0;

public final class o3 implements Function0 {
    public final int a;
    public final Object b;

    public o3(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        if (i == 0) {
            return Braze.m1((String) obj);
        }
        if (i != 1) {
            // Selectors other than 0 and 1 land here; b is set before a() builds.
            coil.memory.c.a builder = new coil.memory.c.a((Context) obj);
            builder.b = 0.15d;
            return builder.a();
        }
        AgeBand ageBand = ((FantasyServiceSubcomponent) obj).getAgeSignalsService().getAgeBand();
        // With no age band, invoke returns null instead of throwing.
        return ageBand != null ? ageBand.getStringRepresentation() : null;
    }
}
