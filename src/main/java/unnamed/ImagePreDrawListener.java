/*
 * Runs before each draw until the image view has a usable width, then removes itself. The size is
 * therefore set and reported once per attached listener.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.solrotix.articleviewer.EspnArticleViewerFragment;
import com.solrotix.widgets.GlideCombinerImageView;

/**
 * Sizes the article viewer's header image once its width is known: the width less the padding, the
 * height from the width and the image ratio, reported to the fragment's image size listener.
 */
public class ImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final EspnArticleViewerFragment fragment;
    private final GlideCombinerImageView imageView;
    private final int paddingSum;
    private final ViewGroup.LayoutParams params;
    private final int widthRatio;
    private final int heightRatio;

    public ImagePreDrawListener(EspnArticleViewerFragment fragment, GlideCombinerImageView imageView, int paddingSum,
                                ViewGroup.LayoutParams params, int widthRatio, int heightRatio) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.paddingSum = paddingSum;
        this.params = params;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    @Override
    public boolean onPreDraw() {
        int width = imageView.getWidth() - paddingSum;
        // Before layout the width is 0, or no more than the padding. Returning true lets the frame
        // draw and keeps the listener for a later pass.
        if (width <= 0) {
            return true;
        }
        // The observer is fetched again and checked, since removing a listener from a dead
        // observer throws IllegalStateException.
        ViewTreeObserver observer = imageView.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        }
        // Integer division truncates: width 1000 at ratio 16:9 gives 1000*9/16 = 562. A widthRatio
        // of 0 throws ArithmeticException.
        int height = width * heightRatio / widthRatio;
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        // Without a listener or article content the view is still sized, but nothing is reported.
        if (fragment.imageSizeListener != null && fragment.articleContent != null) {
            fragment.imageSizeListener.onImageSized(fragment.articleContent.storyImageUrl, width, height);
        }
        return true;
    }
}
