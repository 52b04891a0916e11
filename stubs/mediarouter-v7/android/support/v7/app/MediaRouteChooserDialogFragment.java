// Stand-in for android.support.v7.app.MediaRouteChooserDialogFragment (the support library's mediarouter-v7, not
// served): the fragment that holds the cast route chooser dialog, over androidx's DialogFragment.
package android.support.v7.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class MediaRouteChooserDialogFragment extends DialogFragment {
    public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
        return new MediaRouteChooserDialog(context, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return onCreateChooserDialog(requireContext(), savedInstanceState);
    }
}
