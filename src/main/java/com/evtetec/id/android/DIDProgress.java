/*
 * Shows a progress bar inside a fragment, looking up both its layout and the bar by resource name
 * in the host activity's package. Each public method builds a JoinPoint from a static descriptor
 * and passes a closure to DIDInvocationCountAspect, and the closure calls the matching static
 * _aroundBody method that does the real work. mProgressBar is set when the view is created and
 * cleared when it is destroyed, and setProgress does nothing while it is null.
 */
package com.evtetec.id.android;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A progress bar UI fragment.
 * @exclude
 */
@DIDInternalElement
public class DIDProgress extends Fragment {

    /**
     * These names are resolved at runtime with getIdentifier against the activity's package, so
     * the layout and bar must come from the host app's resources.
     */
    private static final String DID_PROGRESS_BAR = "did_progress_bar";
    private static final String DID_PROGRESS_LAYOUT = "did_progress_layout";
    /**
     * Join point descriptors for onCreateView, setProgress and onDestroyView, filled in by
     * ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static final String TAG;

    /**
     * Holds the bar only between onCreateView and onDestroyView; while it is null, setProgress is
     * a no-op.
     */
    private ProgressBar mProgressBar;

    static {
        // Runs before any instance exists, so every public method finds its descriptor already
        // built.
        ajc$preClinit();
        TAG = DIDProgress.class.getSimpleName();
    }

    // Builds the static join point descriptors used by the invocation counting aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDProgress.java", DIDProgress.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.evtetec.id.android.DIDProgress",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 28);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setProgress", "com.evtetec.id.android.DIDProgress", "int", "progress", "",
                "void"), 47);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroyView", "com.evtetec.id.android.DIDProgress", "", "", "", "void"),
                55);
    }

    static final View onCreateView_aroundBody0(DIDProgress fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {

        // The fragment must be attached so getActivity() is usable; an unknown layout name makes
        // getIdentifier return 0, and inflating that fails.
        View view = inflater.inflate(fragment.getResources().getIdentifier(DID_PROGRESS_LAYOUT, "layout", fragment.getActivity().getPackageName()), container, false);
        try {
            // A NoSuchFieldError here is logged and swallowed, so the view is still returned with
            // mProgressBar possibly null.
            fragment.mProgressBar = (ProgressBar) view.findViewById(fragment.getResources().getIdentifier(DID_PROGRESS_BAR, "id", fragment.getActivity().getPackageName()));
        } catch (NoSuchFieldError nsfe) {
            DIDLogger.e(TAG, nsfe.toString());
        }

        return view;
    }

    /**
     * @exclude
     */
    @Override
    @DIDInternalElement()
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // this serves as both the executing object and the target, and the argument array
            // mirrors the method's parameters.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{inflater, container, savedInstanceState});
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, inflater, container, savedInstanceState, point};
            return (View) aspect.weaveJoinPoint(new DIDProgress$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void setProgress_aroundBody2(DIDProgress fragment, int progress, JoinPoint point) {
        if( fragment.mProgressBar != null ) {
            // The value goes to ProgressBar unchanged, and ProgressBar clamps it to its own range.
            fragment.mProgressBar.setProgress(progress);
        }
    }

    /**
     * @exclude
     */
    @DIDInternalElement()
    public void setProgress(int progress) {
        try {
            // progress is boxed once for the join point and once for the closure state, which
            // DIDProgress$AjcClosure3 unboxes.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, Conversions.intObject(progress));
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(progress), point};
            aspect.weaveJoinPoint(new DIDProgress$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onDestroyView_aroundBody4(DIDProgress fragment, JoinPoint point) {
        // The static body reaches Fragment.onDestroyView through super$onDestroyView because it
        // cannot call super; clearing the reference afterwards stops the destroyed bar from being
        // held.
        fragment.super$onDestroyView();
        fragment.mProgressBar = null;
    }

    /**
     * @exclude
     */
    @Override
    @DIDInternalElement()
    public void onDestroyView() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, point};
            aspect.weaveJoinPoint(new DIDProgress$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape methods that do not declare them; the
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }

    private void super$onDestroyView() {
        super.onDestroyView();
    }
}
