/*
 * Shows one zoomable image fetched by URL from the launching intent, with an optional headline and
 * HTML description in a slide-up panel, and hides the toolbar and system bars on a timer. onCreate
 * sets up the toolbar, then initPhotoViewer, then initSlideUpView, then setupSystemBarsHider; that
 * order matters because the visibility listener is registered on the view that initPhotoViewer
 * looks up. Hiding works in a loop: a Handler posts mHideRunnable, which toggles the system bar
 * flags. The listener then reacts to the new flags by sliding the toolbar in or out, and schedules
 * another hide whenever the bars reappear.
 */
package com.solrotix.photoviewer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.solrotix.imagecache.EspnImageCacheManager;
import com.solrotix.sharedcomponents.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A base activity which has scalable images with PhotoView
 * and description displayed on a slide-up view.
 *
 * To use capabilities of this class in different modules the class may be
 * extended.
 */
public class EspnPhotoViewerActivity extends AppCompatActivity {

  /**
   * Uses the runtime class name, so subclasses log under their own name.
   */
  private final String TAG = getClass().getSimpleName();

  /**
   * Image Url
   */
  protected static final String IMAGE_URI = "com.solrotix.photoviewer.image_uri";
  /**
   * Headline displayed in SlideUpView
   */
  protected static final String HEADLINE = "com.solrotix.photoviewer.headline";
  /**
   * Description displayed in SlideUpView
   */
  protected static final String DESCRIPTION = "com.solrotix.photoviewer.description";
  /**
   * Subject used when sharing the photo
   */
  protected static final String SHARE_SUBJECT = "com.solrotix.photoviewer.share_subject";
  /**
   * Message used when sharing the photo
   */
  protected static final String SHARE_MESSAGE = "com.solrotix.photoviewer.share_message";
  /**
   * Whether the content overlays the navigation and status bar
   */
  protected static final String OVERLAY = "com.solrotix.photoviewer.overlay";

  /**
   * Set only from the image response, so it stays null until a bitmap has arrived.
   */
  protected Bitmap mShareImageBitmap;
  protected Toolbar mToolbar;
  protected ImageView mPhotoView;
  /**
   * Stays null when no image URL was passed, which is why onDestroy checks it before cleanup.
   */
  protected PhotoViewAttacher mAttacher;

  protected TextView mSlideUpViewHeadline;
  protected TextView mSlideUpViewDescription;
  /**
   * Hidden as a whole when neither a headline nor a description was passed.
   */
  protected ViewGroup mSliderContainer;

  /**
   * Delay before the system bars and toolbar are hidden automatically.
   */
  private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

  /**
   * The no-argument Handler binds to the looper of the thread creating the activity, so the hide
   * runnable runs on the UI thread.
   */
  private final Handler mHandler = new Handler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_viewer);

    mToolbar = (Toolbar) findViewById(R.id.photo_viewer_toolbar);

    if (mToolbar != null) {
      setSupportActionBar(mToolbar);
      // An empty title leaves only the Up arrow on the toolbar.
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    initPhotoViewer();
    initSlideUpView();

    // On a fresh launch the bars stay visible for AUTO_HIDE_DELAY_MILLIS (3000 ms); on recreation
    // they are hidden at once and the toolbar is hidden with them.
    if (savedInstanceState == null) {
      setupSystemBarsHider(true);
    } else {
      setupSystemBarsHider(false);
      hideToolBar(mToolbar);
    }

    if (shouldOverlayNavigationAndStatusBar()) {
      // XOR toggles SYSTEM_UI_FLAG_LAYOUT_STABLE, clearing it if already set and setting it if
      // not; the black decor background fills the area behind the bars.
      int uiVisibilty = getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
      getWindow().getDecorView().setBackgroundResource(com.solrotix.sharedcomponents.R.color.black);
      getWindow().getDecorView().setSystemUiVisibility(uiVisibilty);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mAttacher != null) {
      mAttacher.cleanup();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    int id = menuItem.getItemId();

    // Up finishes the activity; the item is still passed to super.
    if (id == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(menuItem);
  }

  private void initPhotoViewer() {
    // Without a URL, the photo view is not looked up and no attacher is created.
    if (TextUtils.isEmpty(getIntent().getStringExtra(IMAGE_URI))) {
      return;
    }

    mPhotoView = (ImageView) findViewById(R.id.photo_view);
    mPhotoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    // The cache manager loads the image asynchronously and reports back through this listener.
    EspnImageCacheManager.getInstance().getImage(getIntent().getStringExtra(IMAGE_URI),
        new ImageLoader.ImageListener() {

          @Override
          public void onErrorResponse(VolleyError volleyError) {
            // A failed download only logs; the photo view stays empty.
            Log.d(TAG, "Volley Error occurred in PhotoViewer downloading url: "
                            + getIntent().getStringExtra(IMAGE_URI));
          }

          @Override
          public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
            // Volley's ImageLoader can call this first with a null bitmap while the request is in
            // flight and again once loaded, so the field may be null after the first call.
            mShareImageBitmap = response.getBitmap();
            mPhotoView.setImageBitmap(mShareImageBitmap);
          }
        });

    // The attacher wraps the same view, adding pinch zoom; it is created right away, before the
    // bitmap has necessarily arrived.
    mAttacher = new PhotoViewAttacher(mPhotoView);
  }

  private void initSlideUpView() {
    mSlideUpViewHeadline = (TextView) findViewById(R.id.photo_viewer_slide_up_view_headline);
    mSlideUpViewDescription = (TextView) findViewById(R.id.photo_viewer_slide_up_view_description);
    mSliderContainer = (ViewGroup) findViewById(R.id.photo_viewer_slide_up_view_container);

    if (hasHeadline()) {
      mSlideUpViewHeadline.setText(getIntent().getStringExtra(HEADLINE));
    } else {
      mSlideUpViewHeadline.setVisibility(View.GONE);
    }

    if (hasDescription()) {
      // The description is parsed as HTML, so tags in the extra are rendered rather than shown as
      // text.
      mSlideUpViewDescription.setText(Html.fromHtml(getIntent().getStringExtra(DESCRIPTION)));
    } else {
      mSlideUpViewDescription.setVisibility(View.GONE);
    }

    // With both texts missing, the whole panel is removed from layout.
    if (!hasDescription() && !hasHeadline()) {
      mSliderContainer.setVisibility(View.GONE);
    }
  }

  private boolean shouldOverlayNavigationAndStatusBar() {
    // True only when the extra is present and set to true.
    return getIntent().hasExtra(OVERLAY) && getIntent().getBooleanExtra(OVERLAY, false);
  }

  private boolean hasHeadline() {
    // An extra that is present but null or empty counts as no headline.
    return getIntent().hasExtra(HEADLINE) && !TextUtils.isEmpty(getIntent().getStringExtra(HEADLINE));
  }

  private boolean hasDescription() {
    return getIntent().hasExtra(DESCRIPTION) && !TextUtils.isEmpty(getIntent().getStringExtra(DESCRIPTION));
  }

  private void setupSystemBarsHider(boolean autoHide) {

    // Show the toolbar and schedule a hide when the system bars are made visible,
    // otherwise hide the toolbar.
    mPhotoView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
      @Override
      public void onSystemUiVisibilityChange(int visibility) {
        // Both hide flags clear means the bars are visible (for example visibility 0), so the
        // toolbar slides in and a new hide is scheduled 3000 ms later; otherwise the toolbar
        // slides out.
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0 && (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
          showToolBar(mToolbar);
          delayedHide(AUTO_HIDE_DELAY_MILLIS);
        } else {
          hideToolBar(mToolbar);
        }
      }
    });

    if (autoHide) {
      // Schedule a runnable to remove the status and navigation bar after a delay
      delayedHide(AUTO_HIDE_DELAY_MILLIS);
    } else {
      // A zero delay hides the bars on the next pass of the message queue.
      delayedHide(0);
    }
  }

  private void hideToolBar(final View toolBar) {
    // Slides the toolbar up by its own height, then marks it GONE whether the animation ends or is
    // cancelled.
    ViewPropertyAnimator.animate(toolBar).translationY(-toolBar.getHeight())
            .setListener(new Animator.AnimatorListener() {
              @Override
              public void onAnimationEnd(Animator animation) {
                toolBar.setVisibility(View.GONE);
              }

              @Override
              public void onAnimationCancel(Animator animation) {
                toolBar.setVisibility(View.GONE);
              }
              @Override
              public void onAnimationRepeat(Animator animation){}
              @Override
              public void onAnimationStart(Animator animation){}
            });
  }

  private void showToolBar(final View toolBar) {
    // Brought to front so it draws above the photo; it is made VISIBLE at animation start so the
    // slide-in can be seen.
    toolBar.bringToFront();
    ViewPropertyAnimator.animate(toolBar).translationY(0.f)
                   .setListener(new Animator.AnimatorListener() {
                     @Override
                     public void onAnimationStart(Animator animation) {
                       toolBar.setVisibility(View.VISIBLE);
                     }

                     @Override
                     public void onAnimationCancel(Animator animation) {
                       toolBar.setVisibility(View.VISIBLE);
                     }
                     @Override
                     public void onAnimationRepeat(Animator animation){}
                     @Override
                     public void onAnimationEnd(Animator animation){}
                   });
  }

  /**
   * A single shared instance lets removeCallbacks cancel a pending hide.
   */
  final Runnable mHideRunnable = new Runnable() {
    @Override
    public void run() {
      toggleSystemBars();
    }
  };

  private void delayedHide(int delayMillis) {
    // Removing first keeps at most one hide pending, so each call restarts the countdown.
    mHandler.removeCallbacks(mHideRunnable);
    mHandler.postDelayed(mHideRunnable, delayMillis);
  }

  @SuppressLint("NewApi")
  private void toggleSystemBars() {

    // Starting from the current flags and XOR-ing makes this a toggle: from 0 both hide flags
    // become set, and a second call clears them again.
    int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();

    // Navigation bar hiding:  Backwards compatible to ICS.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    // Status bar hiding: Backwards compatible to Jellybean
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
    } else {
      // Below Jelly Bean the window flag is added instead, and it is never cleared here.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Applying the flags fires the visibility listener, which updates the toolbar to match.
    getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
  }

}
