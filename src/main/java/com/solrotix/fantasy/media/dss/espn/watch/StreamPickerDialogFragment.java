package com.solrotix.fantasy.media.dss.espn.watch;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.dss.espn.StreamUpdater;
import com.solrotix.fantasy.media.dss.espn.StreamViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StreamPickerDialogFragment extends DialogFragment {

    //region constants
    private static final String DATA_ARGUMENT = "stream_data_list";
    private static final String ARGUMENT_THEME = "theme_argument";
    private static final String FRAGMENT_CANCELABLE = "is_frag_cancelable";
    private static final int DEFAULT_STYLE = 0;
    //endregion

    private RecyclerView streamsRecyclerView;
    private StreamsAdapter streamsAdapter;

    //region public static methods

    /**
     * Create a new {@link StreamPickerDialogFragment} appropriately initialized to respond to the supplied arguments.
     *
     * @param models        The data that will be used to populate this Dialog
     * @param cancelable    {@code true} if this Fragment can be dismissed prior to a stream selection
     * @param displayTheme  resource id for the style
     *
     * @return the created {@link StreamPickerDialogFragment}
     */
    public static StreamPickerDialogFragment create(@NonNull ArrayList<StreamViewModel> models, boolean cancelable, @StyleRes int displayTheme) {
        Bundle arguments = new Bundle();
        updateBundle(arguments, models, cancelable, displayTheme);
        StreamPickerDialogFragment fragment = new StreamPickerDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static StreamPickerDialogFragment create(@NonNull ArrayList<StreamViewModel> models, boolean cancelable) {
        return create(models, cancelable, DEFAULT_STYLE);
    }

    /**
     * Update the supplied {@code argumentBundle} with the configuration options rendered in the other arguments
     *
     * @param argumentBundle    an existing {@link Bundle}, to be updated with this configuration
     * @param models            The data that will be used to populate this Dialog
     * @param cancelable        {@code true} if this Fragment can be dismissed prior to a stream selection
     * @param displayTheme      resource id for the style
     */
    private static void updateBundle(Bundle argumentBundle, @NonNull ArrayList<StreamViewModel> models, boolean cancelable, @StyleRes int displayTheme) {
        argumentBundle.putParcelableArrayList(DATA_ARGUMENT, models);
        argumentBundle.putBoolean(FRAGMENT_CANCELABLE, cancelable);
        // Zero is skipped rather than stored, so updateData (which passes DEFAULT_STYLE) keeps any
        // theme set at creation instead of clearing it.
        if (displayTheme != 0) {
            argumentBundle.putInt(ARGUMENT_THEME, displayTheme);
        }
    }

    /**
     * update the data drawn in this fragment from an available data set.
     *
     * @param newData           An object carrying all the data required to update this object
     * @param isFragCancelable  {@code true} if this Fragment should be dismissible
     */
    public void updateData(@NonNull ArrayList<StreamViewModel> newData, boolean isFragCancelable) {
        // Replaces the stored list and cancelable flag in place; the theme is untouched since
        // onCreate has already applied it.
        updateBundle(getArguments(), newData, isFragCancelable, DEFAULT_STYLE);
        // Rebuilds the adapter from the new arguments; requires onCreateView to have run, since
        // streamsRecyclerView is assigned there.
        initRecyclerViewFromArgs();
    }
    //endregion

    //region Lifecycle callbacks

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or zero theme leaves the default dialog style in place; zero is never stored,
        // so getInt's default of 0 means "no theme".
        int resourceId = getArguments() != null ? getArguments().getInt(ARGUMENT_THEME) : 0;
        if (resourceId != 0) {
            setStyle(STYLE_NORMAL, resourceId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = proxyInflateView(R.layout.watch_stream_picker_fragment, inflater, container);
        streamsRecyclerView = view.findViewById(R.id.streams_list);
        initRecyclerViewFromArgs();
        TextView broadCastTitleTextView = view.findViewById(com.solrotix.vod.R.id.title);
        broadCastTitleTextView.setText(ConfigManagerProvider.getInstance().getTranslationManager().getTranslation("watch.broadcast"));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hide dialog's title bar
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    //endregion

    /**
     * Draw data contained in this Fragment's arguments.
     *
     * Optionally display a list of streams, each with a possible error message
     */
    void initRecyclerViewFromArgs() {
        // Cancelability is reapplied on every redraw so an updateData call can change whether the
        // dialog may be dismissed.
        setCancelable(getArguments().getBoolean(FRAGMENT_CANCELABLE));
        // Prepare and bind the recycler view
        prepareRecyclerView(streamsRecyclerView);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press follows the cancelable flag: a cancelable dialog just closes, otherwise the
        // whole hosting activity finishes so the user is not left without a stream choice.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                Activity activity = getActivity();
                // With no activity there is nothing to finish, so the dialog is dismissed either
                // way.
                if (activity == null || isCancelable()) {
                    dismiss();
                } else {
                    activity.finish();
                }
            }
        };
    }

    //region nested types

    /**
     * Callback to be invoked when the user has made a stream selection
     */
    interface StreamSelectedListener {
        void onStreamSelected(@NonNull StreamViewModel streamViewModel);
    }

    /**
     * Adapter class for displaying the list
     */
    private static class StreamsAdapter extends RecyclerView.Adapter<WatchStreamViewHolder> {

        @NonNull
        private final StreamSelectedListener streamSelectedListener;
        @NonNull
        private List<StreamViewModel> streams;

        /**
         * Constructor
         *
         * @param streams                the streams to filter down to the selectable ones
         * @param streamSelectedListener callback for listening to row selections
         */
        StreamsAdapter(@NonNull List<StreamViewModel> streams, @NonNull StreamSelectedListener streamSelectedListener) {
            super();
            this.streamSelectedListener = streamSelectedListener;
            // The shown rows are only the subset the entitlement manager reports as selectable,
            // not the full argument list.
            UserEntitlementManager manager = WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager();
            // If no manager is available, no stream can be confirmed selectable, so the list is
            // left empty.
            if (manager != null) {
                this.streams = manager.getSelectableStreams(streams);
            } else {
                this.streams = new ArrayList<>();
            }
        }

        @Override
        public WatchStreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.watch_stream_row, parent, false);
            return new WatchStreamViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(WatchStreamViewHolder holder, int position) {
            StreamViewModel streamModel = streams.get(position);
            holder.update(streamModel, streamSelectedListener);
        }

        @Override
        public int getItemCount() {
            return streams.size();
        }
    }

    /**
     * ViewHolder for display and update the rows in the list
     */
    private static class WatchStreamViewHolder extends RecyclerView.ViewHolder {

        private static final String KEY_FORMAT = "| %s";
        private static final String BLACKOUT_FORMAT = "(%s)";

        TextView titleText;
        TextView subtitleText;
        TextView errorText;
        View selectedView;
        View keyView;
        TextView blackoutText;

        /**
         * Constructor
         *
         * @param itemView the row to be updated
         */
        WatchStreamViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.solrotix.vod.R.id.title);
            subtitleText = itemView.findViewById(R.id.subtitle);
            selectedView = itemView.findViewById(R.id.stream_selected);
            keyView = itemView.findViewById(R.id.subheader_auth_view);
            errorText = itemView.findViewById(com.solrotix.vod.R.id.error_text);
            blackoutText = itemView.findViewById(R.id.blackout_text);
            // Blackout text is fixed per row, so it is set once here rather than on each bind;
            // e.g. a translation "Blackout" shows as "(Blackout)".
            blackoutText.setText(String.format(BLACKOUT_FORMAT, ConfigManagerProvider.getInstance().getTranslationManager().getTranslation("watch.blackout")));
        }

        /**
         * Update this row with data from a StreamViewModel
         *
         * @param streamModel               the object with updated data
         * @param onStreamSelectedListener  callbacks invoked when aspects of this row are selected
         */
        public void update(StreamViewModel streamModel, StreamSelectedListener onStreamSelectedListener) {
            titleText.setText(streamModel.getName());
            // flag this item as the currently selected stream
            selectedView.setVisibility(streamModel.isCurrent() ? View.VISIBLE : View.GONE);

            // Streams the user is not authorised for show the key icon and a "| " prefix before
            // the subtitle, e.g. "| Subtitle".
            if (!streamModel.isAuthed()) {
                keyView.setVisibility(View.VISIBLE);
                subtitleText.setText(String.format(KEY_FORMAT, streamModel.getSubtitle()));

            } else {
                keyView.setVisibility(View.GONE);
                subtitleText.setText(streamModel.getSubtitle());
            }

            // Both null and empty error strings hide the error line, so recycled rows never keep a
            // previous row's error.
            if (streamModel.getError() != null && !streamModel.getError().isEmpty()) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(streamModel.getError());
            } else {
                errorText.setVisibility(View.GONE);
            }

            blackoutText.setVisibility(streamModel.isBlackedOut() ? View.VISIBLE : View.GONE);

            // notify listener on  row selection
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStreamSelectedListener.onStreamSelected(streamModel);
                }
            });
        }
    }
    //endregion

    //region protected methods

    /**
     * Inflate the view for this fragment without attaching it to {@code container}.
     *
     * @param layoutId  the layout resource ID for this views hierarchy
     * @param inflater  inflater used to inflate this views hierarchy
     * @param container parent of the inflated views hierarchy
     * @return the new inflated view
     */
    @VisibleForTesting
    View proxyInflateView(@LayoutRes int layoutId, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * Add the layout manager, data and selection callback to the supplied list
     *
     * @param streamsRecycler the list of streams in this views hierarchy
     */
    @VisibleForTesting
    void prepareRecyclerView(RecyclerView streamsRecycler) {
        streamsRecycler.setLayoutManager(new LinearLayoutManager(streamsRecycler.getContext()));
        List<StreamViewModel> models = getDataFromArgs();
        streamsAdapter = new StreamsAdapter(models, new StreamSelectedListener() {
            @Override
            public void onStreamSelected(@NonNull StreamViewModel streamViewModel) {

                // Tapping the current stream only closes the dialog, and only when it is
                // cancelable; a non-cancelable picker stays open.
                if (!streamViewModel.isCurrent()) {
                    Activity activity = getActivity();
                    if (activity != null && activity instanceof StreamUpdater) {
                        // Clears the flag on every model in the arguments so exactly one stream is
                        // current; the tapped model must be the same instance held there for the
                        // flag change to show.
                        for (StreamViewModel model : getDataFromArgs()) {
                            model.setIsCurrent(false);
                        }
                        streamViewModel.setIsCurrent(true);
                        // Redraws all rows so the selected marker moves from the old stream to the
                        // new one.
                        streamsAdapter.notifyDataSetChanged();
                        StreamUpdater updater = (StreamUpdater) activity;
                        updater.updateStream(streamViewModel.getAiring(), true);
                    } else {
                        // The host must implement StreamUpdater; otherwise the selection is
                        // dropped and the current flags stay unchanged.
                        Timber.w("Unable to update stream");
                    }
                } else if (isCancelable()) {
                    dismiss();
                }
            }
        });
        streamsRecycler.setAdapter(streamsAdapter);
    }

    /**
     * Retrieve and return the data contained in this Fragment's argument bundles.
     * <p>
     * Note that this has no way of validating incoming arguments or supply suggested defaults, so use with care
     *
     * @return the list of stream models stored in the arguments
     */
    @VisibleForTesting
    List<StreamViewModel> getDataFromArgs() {
        // Returns null if the list was never stored; callers assume create or updateData has put
        // it there.
        return getArguments().getParcelableArrayList(DATA_ARGUMENT);
    }

    //endregion
}
