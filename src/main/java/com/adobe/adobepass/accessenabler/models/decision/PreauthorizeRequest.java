package com.adobe.adobepass.accessenabler.models.decision;

import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

/**
 * Wrapper for information used within preauthorization requests.
 */
public class PreauthorizeRequest
{
    private IAccessEnablerDelegate delegate;
    private ArrayList<String> resources;
    /**
     * Enabled features; build hands over the builder's set, so the request shares it with its
     * builder.
     */
    private HashSet<FEATURE> features;
    

    public IAccessEnablerDelegate getDelegate() {
        return delegate;
    }

    public ArrayList<String> getResources() {
        return resources;
    }

    /**
     * Throws if features is null, which cannot happen through Builder.
     */
    public Boolean hasFeature(FEATURE feature) {
        return (features.contains(feature));
    }

    /**
     * Enum of features that can be enabled for preauthorization requests.
     *
     */
    public enum FEATURE {
        /**
         * Flag indicating that the local authorization cache may be
         * used for this request.
         */
        LOCAL_CACHE,

        /**
         * Flag indicating that the remote cache may be used for this request.
         */
        REMOTE_CACHE
    }

    /** Class to independently build a PreauthorizeRequest object. */
    public static class Builder
    {
        private IAccessEnablerDelegate delegate;
        private ArrayList<String> resources;
        /**
         * Both cache features start enabled; callers can only switch them off.
         */
        private HashSet<FEATURE> features = new HashSet<>(Arrays.asList(FEATURE.LOCAL_CACHE, FEATURE.REMOTE_CACHE));

        /**
         * Sets delegate implementation used to facilitate the request.
         * @param delegate An IAccessEnablerDelegate implementation.
         * @return Builder instance with delegate value set.
         */
        public Builder setDelegate(IAccessEnablerDelegate delegate) {
            this.delegate = delegate;
            return this;
        }

        /**
         * Sets value controlling the resources that will be queried
         * as a result of the generated request.
         * @param resources List of resource IDs to query.
         * @return Builder instance with resources set.
         */
        public Builder setResources(ArrayList<String> resources) {
            // Fails fast on null; an empty list is still accepted.
            Objects.requireNonNull(resources);
            this.resources = resources;
            return this;
        }

        /**
         * Disables features set on the generated request.
         * @param features Features to disable.
         * @return Builder instance with features disabled.
         */
        public Builder disableFeatures(FEATURE... features) {
            // Removing a feature that is already disabled does nothing.
            for (FEATURE feature: features) {
                this.features.remove(feature);
            }
            return this;
        }

        /**
         * Creates and returns fully formed and populated PreauthorizeRequest instance.
         * @return Fully populated and formed PreauthorizeRequest.
         */
        public PreauthorizeRequest build() {
            // Resources and delegate are not checked, so skipping setResources leaves resources
            // null. The collections are passed by reference, so later builder calls change
            // requests already built.
            PreauthorizeRequest request = new PreauthorizeRequest();
            request.resources = resources;
            request.features = features;
            request.delegate = delegate;

            return request;
        }
    }

    private PreauthorizeRequest() {

    }
}
