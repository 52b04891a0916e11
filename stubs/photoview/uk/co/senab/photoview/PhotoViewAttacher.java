// Stands in for PhotoView's PhotoViewAttacher (uk.co.senab.photoview, not served): it shows the attached
// image whole, centred in its view; it adds no zoom gestures.
package uk.co.senab.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private ImageView mImageView;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void cleanup() {
        mImageView = null;
    }
}
