/*
 * Acts as a SingleTransformer or a Predicate over one stored target. apply treats the target as
 * the imported service class and returns its data transform of the Single, while test treats the
 * target as an UpcomingBoundaryFunction.
 */
package com.fentatia.player.delegates;

import com.evtetec.mydisney.OneIdService;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Predicate;

public final class OneIdSingleTransformer implements Predicate, SingleTransformer {
    public final Object target;

    public OneIdSingleTransformer(Object obj) {
        this.target = obj;
    }

    @Override
    public SingleSource apply(Single single) {
        return OneIdService.updateDataTransform((OneIdService) this.target, single);
    }

    @Override
    public boolean test(Object obj) {
        return UpcomingProgramBoundaryDelegate.testPosition((UpcomingBoundaryFunction) this.target, obj);
    }
}
