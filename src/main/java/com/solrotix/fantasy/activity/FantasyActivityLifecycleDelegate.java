/*
 * Lifecycle delegate that keeps only a weak reference to the activity passed to onCreate and
 * ignores every other lifecycle callback. It uses that reference to inflate the cast menu item and
 * to build toolbar helpers. onCreate must run before onCreateOptionsMenu or createToolBarHelper,
 * since both dereference activityWeakReference and a null field would throw.
 */
package com.solrotix.fantasy.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.widget.ImageView;

import com.solrotix.activity.AbstractAppCompatActivity;
import com.solrotix.activity.ActivityLifecycleDelegate;
import com.solrotix.activity.AnalyticsSummaryInterface;
import com.solrotix.android.media.utils.CastUtil;
import com.solrotix.android.media.utils.ToolbarHelper;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.utilities.NumberFormatUtils;
import com.solrotix.vod.R;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public class FantasyActivityLifecycleDelegate implements ActivityLifecycleDelegate {

    /**
     * Weak so the delegate does not keep a finished activity in memory; every use checks get() for
     * null first.
     */
    private WeakReference<AppCompatActivity> activityWeakReference;

    /**
     * createToolBarHelper never assigns this field; its local variable of the same name shadows
     * it.
     */
    public ToolbarHelper toolBarHelper;

    @Override
    public void onCreate(AppCompatActivity activity, AnalyticsSummaryInterface analyticsSummary, Bundle savedInstanceState) {
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onStart() {
        //NoOp
    }

    @Override
    public void onRestart() {
        //NoOp
    }

    @Override
    public void onStop() {
        //NoOp
    }

    @Override
    public void onPause() {
        //NoOp
    }

    @Override
    public void onResume() {
        //NoOp
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        //NoOp
    }


    @Override
    public void onCreateOptionsMenu(Menu menu) {
        if(activityWeakReference.get() != null){
            activityWeakReference.get().getMenuInflater().inflate(R.menu.chrome_cast_menu_item, menu);

            // The cast requires the activity to extend AbstractAppCompatActivity, otherwise a
            // ClassCastException is thrown here.
            int castDialogType = ((AbstractAppCompatActivity)activityWeakReference.get()).getDialogClassification().getCastDialogType();

            CastUtil.setupChromeCastMenuItem(activityWeakReference.get(), menu,
                    castDialogType,
                    (ImageView) activityWeakReference.get().findViewById(R.id.iv_no_cast),
                    ESPNFantasyApplication.getClientVideoUrlParamConfig(null, activityWeakReference.get()),
                    null);
        }
    }

    @Override
    public void finish() {
        //NoOp
    }

    @Override
    public void onUserLeaveHint() {
        //NoOp
    }

    @Override
    public void onDestroy() {
        //NoOp
    }

    /**
     * Returns null once the activity has been collected; otherwise builds a helper with black,
     * parsed from "#000000", as the first color and the given color as the second.
     */
    @Nullable
    public ToolbarHelper createToolBarHelper(Toolbar toolbar, int color) {
        ToolbarHelper toolBarHelper = null;
        if(activityWeakReference.get() != null) {
            toolBarHelper = new ToolbarHelper(activityWeakReference.get(), toolbar, false, NumberFormatUtils.getColorInteger(ESPNFantasyApplication.getSingleton().getApplicationContext(), "#000000"), color);
        }
        return toolBarHelper;
    }
}
