package unnamed;

import android.view.View;

/**
 * The account link screen as its presenter sees it: it reports the outcome and finishes, and shows the
 * nudge image.
 */
public interface AccountLinkView {
    void setResult(int resultCode);

    void finish();

    <T extends View> T findViewById(int id);
}
