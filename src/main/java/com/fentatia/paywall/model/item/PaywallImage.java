/*
 * Paywall image item that draws into a view from a remote URL or from a named drawable resource,
 * and can return a Drawable for background use. applyDrawable takes the URL path only for an
 * ImageView with a non-empty srcUrl, loading it through Glide with fallbackUrl as the error
 * request. Otherwise it resolves srcRes by name and either loads that resource through Glide into
 * an ImageView or sets it as the view's background. asDrawable ignores both URL fields and goes
 * only through PaywallViewHelper.
 */
package com.fentatia.paywall.model.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fentatia.paywall.model.PaywallBackgroundEntity;
import com.fentatia.paywall.view.PaywallViewHelper;
import com.fentatia.paywall.view.item.PaywallImageFallbackListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

public class PaywallImage extends PaywallItem implements PaywallBackgroundEntity {
    public boolean centerCrop;
    public String fallbackUrl;
    public String srcRes;
    public String srcUrl;

    public PaywallImage() {
        super(Type.image);
    }

    @Override
    public void applyDrawable(View view, PaywallViewHelper paywallViewHelper) {
        // Both conditions are required. A plain View with a srcUrl falls through to the srcRes
        // branch, so it shows something only if srcRes is also set.
        if ((view instanceof ImageView) && !TextUtils.isEmpty(getSrcUrl())) {
            ImageView imageView = (ImageView) view;
            Log.d("paywall", "loading remote image");
            // DATA caches the fetched source data on disk. The same options object, centerCrop
            // included when set, is applied to both the fallback request and the main request.
            RequestOptions diskCacheStrategy = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            if (isCenterCrop()) {
                // the options are modified in place
                diskCacheStrategy.centerCrop();
            }
            RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(getSrcUrl());
            // The error request is attached only when fallbackUrl is non-empty; without it, a
            // failed load has no second request.
            if (!TextUtils.isEmpty(getFallbackUrl())) {
                request.error(Glide.with(view.getContext()).load(getFallbackUrl()).apply(diskCacheStrategy));
            }
            RequestBuilder<Drawable> configured = request.apply(diskCacheStrategy);
            configured.listener(new PaywallImageFallbackListener(this, imageView));
            configured.into(imageView);
        } else if (!TextUtils.isEmpty(getSrcRes())) {
            Context context = view.getContext();
            // getIdentifier returns 0 when no drawable of that name exists in the app package.
            // Example: a missing srcRes gives 0, so no load or background is set and the view is
            // left unchanged.
            int identifier = context.getResources().getIdentifier(getSrcRes(), "drawable", context.getPackageName());
            if (identifier != 0) {
                if (view instanceof ImageView) {
                    RequestManager manager = Glide.with(context);
                    Integer resourceId = identifier;
                    // The resource id is the request's model; load(Object) sets it without a
                    // signature, which is set next.
                    RequestBuilder<Drawable> drawableRequest = manager.asDrawable().load((Object) resourceId);
                    // resource images are keyed on the app version
                    Key signature = AndroidResourceSignature.obtain(context);
                    RequestBuilder<Drawable> loadRequest = drawableRequest.apply(new RequestOptions().signature(signature));
                    if (isCenterCrop()) {
                        loadRequest.apply(new RequestOptions().centerCrop());
                    }
                    loadRequest.into((ImageView) view);
                    // Returning here keeps an ImageView from also getting the resource as its
                    // background.
                    return;
                }
                // A view that is not an ImageView gets the resource as its background directly,
                // without Glide, so centerCrop has no effect on this path.
                view.setBackgroundResource(identifier);
            }
        }
    }

    @Override
    public Drawable asDrawable(PaywallViewHelper paywallViewHelper) {
        // Returns null when srcRes is empty, even if srcUrl is set, so callers must handle null.
        if (!TextUtils.isEmpty(getSrcRes())) {
            return paywallViewHelper.createDrawableFromResource(getSrcRes());
        }
        return null;
    }

    public String getFallbackUrl() {
        return this.fallbackUrl;
    }

    public String getSrcRes() {
        return this.srcRes;
    }

    public String getSrcUrl() {
        return this.srcUrl;
    }

    public boolean isCenterCrop() {
        return this.centerCrop;
    }

    public void setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void setSrcRes(String srcRes) {
        this.srcRes = srcRes;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }
}
