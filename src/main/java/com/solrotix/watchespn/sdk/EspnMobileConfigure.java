/*
 * MobileConfigure subclass created only through its Builder. It passes the debug and QA flags, the
 * config URL and the Conviva factory to the base constructor, with null as the fifth argument.
 */
package com.solrotix.watchespn.sdk;

import android.content.Context;

public class EspnMobileConfigure extends MobileConfigure {

    private EspnMobileConfigure(Context context, boolean debug, boolean isQA, String espnMobileConfigUrl,
                                ConvivaConfigure convivaConfigure) {
        super(context, debug, isQA, espnMobileConfigUrl, null, convivaConfigure);
    }

    public static final class Builder {
        /**
         * Unset builder values default to false for the flags and null for the URL and the Conviva
         * factory.
         */
        private boolean debug = false;
        private boolean qa = false;
        private String configUrl;
        private ConvivaConfigure convivaConfigure;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder qa(boolean qa) {
            this.qa = qa;
            return this;
        }

        public Builder configUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public Builder convivaConfigure(ConvivaConfigure convivaConfigure) {
            this.convivaConfigure = convivaConfigure;
            return this;
        }

        /**
         * Each build call creates a new instance from the current builder values, so the builder
         * can be reused.
         */
        public EspnMobileConfigure build(Context context) {
            return new EspnMobileConfigure(context, debug, qa, configUrl, convivaConfigure);
        }
    }
}
