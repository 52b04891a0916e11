package com.solrotix.photoviewer;

import android.content.Context;
import android.content.Intent;

/**
 * Create new ESPN PhotoViewer Instance. The image url, headline, description
 * and share texts are passed to the viewer activity as intent extras.
 */
public class EspnPhotoViewer {

    /**
     * Held until startViewer, which launches through this context; an application context would
     * need FLAG_ACTIVITY_NEW_TASK, which is not added here.
     */
    private Context mContext;
    private String mImageUri;
    private String mHeadline;
    private String mDescription;
    private String mShareMessage;
    private String mShareTitle;
    private boolean mShouldOverlay = false;

    /**
     * Protected so subclasses can override getPhotoViewerActivityClass; callers go through
     * newViewer.
     */
    protected EspnPhotoViewer(Context context) {
        mContext = context;
    }

    /**
     * Create ESPN PhotoViewer Instance
     *
     * @return ESPNPhotoViewerInstance
     */
    public static EspnPhotoViewer newViewer(Context context) {
        return new EspnPhotoViewer(context);
    }

    /**
     * Set content Uri
     *
     * @param imageUri
     * @return EspnPhotoViewerInstance
     */
    public EspnPhotoViewer setContentUri(String imageUri) {
        mImageUri = imageUri;
        return this;
    }

    /**
     * Set headline
     *
     * @param headline
     * @return EspnPhotoViewerInstance
     */
    public EspnPhotoViewer setHeadline(String headline) {
        mHeadline = headline;
        return this;
    }

    /**
     * Set description
     *
     * @param description
     * @return EspnPhotoViewerInstance
     */
    public EspnPhotoViewer setDescription(String description) {
        mDescription = description;
        return this;
    }

    /**
     * Set ShareMessage
     *
     * @param shareMessage
     * @return EspnPhotoViewerInstance
     */
    public EspnPhotoViewer setShareMessage(String shareMessage) {
        mShareMessage = shareMessage;
        return this;
    }

    /**
     * Set ShareSubject
     *
     * @param shareTitle
     * @return EspnPhotoViewerInstance
     */
    public EspnPhotoViewer setShareSubject(String shareTitle) {
        mShareTitle = shareTitle;
        return this;
    }

    /**
     * Set Overlay Navigation and Status Bar
     *
     * @param shouldOverlay
     * @return EspnPhotoViewerInstance
     */
    public EspnPhotoViewer setOverlayNavigationAndStatusBar(boolean shouldOverlay) {
        mShouldOverlay = shouldOverlay;
        return this;
    }

    /**
     * Start PhotoViewer Activity with IMAGE_URI, HEADLINE, DESCRIPTION,
     * SHARE_SUBJECT, SHARE_MESSAGE and OVERLAY as extras.
     */
    public void startViewer() {
        // Extras are written even when a field was never set, so unset strings arrive as null
        // extras; the activity treats null and empty headline or description as absent and skips
        // loading when the image url is empty.
        Intent intent = new Intent(mContext, getPhotoViewerActivityClass());
        intent.putExtra(EspnPhotoViewerActivity.IMAGE_URI, mImageUri);
        intent.putExtra(EspnPhotoViewerActivity.HEADLINE, mHeadline);
        intent.putExtra(EspnPhotoViewerActivity.DESCRIPTION, mDescription);
        intent.putExtra(EspnPhotoViewerActivity.SHARE_SUBJECT, mShareTitle);
        intent.putExtra(EspnPhotoViewerActivity.SHARE_MESSAGE, mShareMessage);
        intent.putExtra(EspnPhotoViewerActivity.OVERLAY, mShouldOverlay);
        mContext.startActivity(intent);
    }

    /**
     * Convenience method to be overridden if PhotoViewer needs to be extended.
     *
     * @return EspnPhotoViewerActivity Class
     */
    protected Class<? extends EspnPhotoViewerActivity> getPhotoViewerActivityClass() {
        return EspnPhotoViewerActivity.class;
    }

}
