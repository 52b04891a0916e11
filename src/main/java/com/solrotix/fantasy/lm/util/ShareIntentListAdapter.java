/*
 * Fills rows of a share-target chooser: getView reuses convertView or inflates the given layout,
 * then sets each row's label and icon, both loaded from the item through the activity's
 * PackageManager.
 */
package com.solrotix.fantasy.lm.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrotix.fantasy.lm.R;

/**
 * Lists the apps that can take a share (their ResolveInfo), each row with the app's icon and label.
 */
public class ShareIntentListAdapter extends ArrayAdapter<Object> {

    private final Activity mActivity;
    private final int mLayoutId;

    public ShareIntentListAdapter(Activity activity, int layoutId, Object[] items) {
        super(activity, layoutId, items);
        mActivity = activity;
        mLayoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so the layout must hold share_intent_label and
        // share_intent_icon; attachToRoot false leaves adding the row to the parent list.
        View row = convertView != null ? convertView : mActivity.getLayoutInflater().inflate(mLayoutId, parent, false);
        // Each item must be a ResolveInfo; any other object in the array makes this cast throw
        // ClassCastException.
        ResolveInfo info = (ResolveInfo) getItem(position);
        PackageManager packageManager = mActivity.getPackageManager();
        ((TextView) row.findViewById(R.id.share_intent_label)).setText(info.loadLabel(packageManager));
        ((ImageView) row.findViewById(R.id.share_intent_icon)).setImageDrawable(info.loadIcon(packageManager));
        return row;
    }
}
