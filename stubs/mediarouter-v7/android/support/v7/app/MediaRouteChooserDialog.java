// Stand-in for android.support.v7.app.MediaRouteChooserDialog (the support library's mediarouter-v7, not served): the
// dialog that lists the cast routes to choose from, under its title (id mr_chooser_title). The router (the androidx
// mediarouter stand-in) knows no route but the device's own output, so the list is empty and says so.
package android.support.v7.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.mediarouter.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.TextViewCompat;

public class MediaRouteChooserDialog extends AppCompatDialog {
    public MediaRouteChooserDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);

        TextView title = new TextView(context);
        title.setId(R.id.mr_chooser_title);
        title.setText(R.string.mr_chooser_title);
        TextViewCompat.setTextAppearance(title, android.R.style.TextAppearance_Large);

        TextView empty = new TextView(context);
        empty.setText(R.string.mr_chooser_no_routes);
        empty.setPadding(0, padding, 0, 0);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(title);
        layout.addView(empty);
        setContentView(layout);
    }
}
