// Stand-in for android.support.v7.app.MediaRouteControllerDialogFragment (the support library's mediarouter-v7, not
// served): the fragment that holds the cast route controller dialog, over androidx's DialogFragment.
package android.support.v7.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class MediaRouteControllerDialogFragment extends DialogFragment {
    public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
        return new MediaRouteControllerDialog(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return onCreateControllerDialog(requireContext(), savedInstanceState);
    }
}
