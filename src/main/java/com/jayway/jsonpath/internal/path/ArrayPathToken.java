/*
 * Resolves one bracket step of a JSON path against the current model. evaluate first checks that
 * the model is an array, then either walks a list of indexes or computes a slice range, and each
 * selected position is passed to handleArrayIndex. Each instance carries exactly one operation,
 * chosen by the constructor, and that choice drives evaluation, the path fragment and
 * definiteness. When the model is null or not an array, isUpstreamDefinite decides between
 * throwing PathNotFoundException and quietly selecting nothing.
 */
package com.jayway.jsonpath.internal.path;

import com.jayway.jsonpath.PathNotFoundException;
import com.jayway.jsonpath.internal.PathRef;

import unnamed.Logger;
import unnamed.Strings;
import unnamed.LoggerFactory;

public class ArrayPathToken extends PathToken {

    public static final Logger logger = LoggerFactory.getLogger(ArrayPathToken.class);

    /**
     * Set only by the slice constructor and null otherwise; evaluate tests this field to choose
     * the slice branch, so exactly one of the two operation fields is non-null.
     */
    public final ArraySliceOperation arraySliceOperation;
    public final ArrayIndexOperation arrayIndexOperation;

    public ArrayPathToken(ArrayIndexOperation arrayIndexOperation) {
        this.arraySliceOperation = null;
        this.arrayIndexOperation = arrayIndexOperation;
    }

    public ArrayPathToken(ArraySliceOperation arraySliceOperation) {
        this.arraySliceOperation = arraySliceOperation;
        this.arrayIndexOperation = null;
    }

    /**
     * Returns true only for a non-null array model. For a null or non-array value, a definite
     * upstream path turns the mismatch into a PathNotFoundException, while an indefinite one
     * returns false so the caller skips this branch.
     */
    public boolean checkArrayModel(String currentPath, Object model, EvaluationContextImpl ctx) {
        if (model == null) {
            if (isUpstreamDefinite()) {
                throw new PathNotFoundException(Strings.concat("The path ", currentPath, " is null"));
            } else {
                return false;
            }
        } else if (!ctx.jsonProvider().isArray(model)) {
            if (isUpstreamDefinite()) {
                throw new PathNotFoundException(
                        String.format(
                                "Filter: %s can only be applied to arrays. Current context is: %s",
                                this.toString(),
                                model
                        )
                );
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void evaluate(String currentPath, PathRef pathRef, Object model, EvaluationContextImpl ctx) {

        if (!checkArrayModel(currentPath, model, ctx)) {
            return;
        }

        if (arraySliceOperation != null) {
            evaluateSliceOperation(currentPath, pathRef, model, ctx);
        } else {
            evaluateIndexOperation(currentPath, pathRef, model, ctx);
        }
    }

    public void evaluateIndexOperation(String currentPath, PathRef pathRef, Object model, EvaluationContextImpl ctx) {
        if (!checkArrayModel(currentPath, model, ctx)) {
            return;
        }
        if (arrayIndexOperation.isSingleIndexOperation()) {
            // A single-index operation is handled through its first index only; for example [2]
            // visits position 2.
            handleArrayIndex((Integer) arrayIndexOperation.indexes().get(0), currentPath, model, ctx);
        } else {
            // handleArrayIndex is called once per index, in the order the list holds them, so
            // [3,0] visits 3 before 0.
            for (Integer index : arrayIndexOperation.indexes()) {
                handleArrayIndex(index, currentPath, model, ctx);
            }
        }
    }

    public void evaluateSliceOperation(String currentPath, PathRef pathRef, Object model, EvaluationContextImpl ctx) {
        if (!checkArrayModel(currentPath, model, ctx)) {
            return;
        }
        switch (arraySliceOperation.operation()) {
            case FROM_INDEX:
                sliceFrom(arraySliceOperation, currentPath, pathRef, model, ctx);
                break;
            case TO_INDEX:
                sliceTo(arraySliceOperation, currentPath, pathRef, model, ctx);
                break;
            case BETWEEN:
                sliceBetween(arraySliceOperation, currentPath, pathRef, model, ctx);
                break;
            // Any other operation kind selects nothing.
            default:
                break;
        }
    }

    @Override
    public String getPathFragment() {
        // Delegates to whichever operation the constructor set, relying on exactly one of them
        // being non-null.
        if (arrayIndexOperation != null) {
            return arrayIndexOperation.toString();
        } else {
            return arraySliceOperation.toString();
        }
    }

    @Override
    public boolean isTokenDefinite() {
        // Only a single index such as [2] is definite; index lists like [0,1] and every slice can
        // yield several values.
        if (arrayIndexOperation != null) {
            return arrayIndexOperation.isSingleIndexOperation();
        } else {
            return false;
        }
    }

    public void sliceBetween(ArraySliceOperation op, String currentPath, PathRef pathRef, Object model, EvaluationContextImpl ctx) {

        int modelLength = ctx.jsonProvider().length(model);
        int from = op.from();
        // The end is clamped to the array length while the start is used as given; for length 5,
        // from 1 and to 10 give to 5 and visit indexes 1 to 4, and from 3 to 2 visits nothing.
        int to = Math.min(modelLength, op.to());

        if (from < to && modelLength != 0) {
            logger.debug("Slice between indexes on array with length: {}. From index: {} to: {}. Input: {}", modelLength, from, to, this.toString());
            for (int i = from; i < to; i++) {
                handleArrayIndex(i, currentPath, model, ctx);
            }
        }
    }

    public void sliceFrom(ArraySliceOperation op, String currentPath, PathRef pathRef, Object model, EvaluationContextImpl ctx) {
        int length = ctx.jsonProvider().length(model);
        int idx = op.from();

        // A negative start counts back from the end: for length 5, from -2 gives idx 3 and visits
        // 3 and 4; from -10 gives -5, which the max below raises to 0.
        if (idx < 0) idx = length + idx;

        int from = Math.max(0, idx);
        int to = length - 1;

        logger.debug("Slice from index on array with length: {}. From index: {} to: {}. Input: {}", length, from, to, this.toString());
        // A start at or past the end, such as 7 on length 5, selects nothing, as does an empty
        // array.
        if(length != 0 && from < length) {
            for (int i = from; i < length; i++) {
                handleArrayIndex(i, currentPath, model, ctx);
            }
        }
    }

    public void sliceTo(ArraySliceOperation op, String currentPath, PathRef pathRef, Object model, EvaluationContextImpl ctx) {
        int length = ctx.jsonProvider().length(model);
        // An empty array returns before any index arithmetic.
        if (length == 0) {
            return;
        }

        int idx = op.to();

        // A negative end counts back from the end and stays exclusive: for length 5, to -1 gives 4
        // and visits 0 to 3; to 9 is clamped to 5; to -7 gives -2, so the loop never runs.
        if (idx < 0) idx = length + idx;

        int to = Math.min(length, idx);

        logger.debug("Slice to index on array with length: {}. From index: 0 to: {}. Input: {}", length, to, this.toString());
        for (int i = 0; i < to; i++) {
            handleArrayIndex(i, currentPath, model, ctx);
        }
    }
}
