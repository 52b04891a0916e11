/*
 * Decides whether an unauthenticated id may be sent and exposed for a client, based on a remote
 * site config and the current guest's profile. All work that touches the config or the session
 * runs in order on one single-thread executor. The constructor queues a config load that holds
 * that thread until the load reports back, setGuest queues the audience decision behind it, and
 * most getters queue or await their reads behind both. Web service results reach the optional
 * Listener through webServiceCallSucceeded and webServiceCallFailed.
 */
package com.evtetec.dtss.unid;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class Controller implements com.evtetec.dtss.unid.Listener {
    public static final String AGE_BAND_CHILD = "CHILD";
    public static final String DEFAULT_LANGUAGE_CODE = "en-US";
    public static final String GUEST_AGE_BAND_KEY = "ageBand";
    public static final String GUEST_PROFILE_KEY = "profile";
    public static final String GUEST_SWID_KEY = "swid";
    public static final long REASON_ASYNC_TIMEOUT = 3;
    public static final String SITE_CONFIG_KEY = "siteConfig";
    public static final String TAG = "Controller";
    /**
     * Seconds that getUnid waits for the session's id before logging a timeout and returning null.
     */
    public static final long UNID_ASYNC_TIMEOUT = 5;
    public static final String UNID_CLASSIFICATION_KEY = "siteClassification";
    /**
     * Split on dots into "clientInfo" then "unid", so the UNID section is read from
     * siteConfig.clientInfo.unid in the loaded config.
     */
    public static final String UNID_CONFIG_KEY_PATH = "clientInfo.unid";
    public static final String UNID_MASTER_SWITCH_KEY = "enabled";
    /**
     * Last age band seen by setGuest. Each config load reads it when its task runs and passes it
     * to the config provider.
     */
    public String ageBand;
    public String clientId;
    /**
     * Stays UNKNOWN until a loaded config carries a valid name. An invalid or empty name keeps
     * whatever value was there before.
     */
    public Classification classification = Classification.UNKNOWN;
    public String environment;
    /**
     * Master switch from the config. It is false until a load succeeds, and a failed load leaves
     * the last value in place.
     */
    public boolean isEnabled = false;
    public String languageCode = DEFAULT_LANGUAGE_CODE;
    public Listener listener = null;
    /**
     * A single thread runs every queued task in submission order, so a task queued after a config
     * load never runs until that load has reported back.
     */
    public final ExecutorService serialExecutor;
    /**
     * Created by sendUnid on first use and set back to null by setGuest when the guest should not
     * be tracked. Null means no id can be returned.
     */
    public Session session = null;
    /**
     * Fallback reason used when there is no session or the session reports no reason. The code
     * here only ever changes it from DISABLED to AUDIENCE.
     */
    public Reason unidReason = Reason.DISABLED;

    /**
     * Matched against the config string with valueOf, so names must match exactly, including case.
     */
    public enum Classification {
        UNKNOWN,
        FF,
        GA,
        PK
    }

    /**
     * The controller calls onInit only from the config load queued by the constructor, and only
     * when that load finds the UNID section.
     */
    public interface Listener {
        void onInit(boolean enabled);

        void onSendFailure(String message);

        void onSendSuccess(UnauthenticatedId unauthenticatedId);
    }

    public Controller(String clientId, String environment, Context context) {
        this(clientId, environment, DEFAULT_LANGUAGE_CODE, context);
    }

    public Controller(String clientId, String environment, Context context, Listener listener) {
        this(clientId, environment, DEFAULT_LANGUAGE_CODE, context, listener);
    }

    public Controller(String clientId, String environment, String languageCode, Context context) {
        this(clientId, environment, languageCode, context, null);
    }

    /**
     * A null languageCode keeps en-US. The listener is stored before the load is queued, so even a
     * quick success can report onInit, and executor work queued on the new instance runs after
     * that load.
     */
    public Controller(String clientId, String environment, String languageCode, Context context, Listener listener) {
        this.serialExecutor = Executors.newSingleThreadExecutor();
        this.clientId = clientId;
        this.environment = environment;
        if (languageCode != null) {
            this.languageCode = languageCode;
        }
        this.listener = listener;
        fetchConfig(context, true);
    }

    /**
     * Queues one task that requests the config and then blocks the executor until either callback
     * sets configDone. Only a successful load that reaches the UNID section updates isEnabled and
     * classification.
     */
    private void fetchConfig(final Context context, final boolean shouldCallInit) {
        final Object lock = new Object();
        // A one-element array lets the anonymous callbacks set a flag that the waiting task reads;
        // both sides touch it only while holding lock.
        final boolean[] configDone = new boolean[1];
        this.serialExecutor.submit(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The client, environment, language and age band are read when the task runs, not
                // when it is queued. A setGuest call that changes ageBand before queuing therefore
                // fetches with the new band.
                SiteConfigAndL10nProvider siteConfigAndL10nProvider = SiteConfigAndL10nProvider.getInstance(SiteConfigAndL10nProvider.BundlerVersion.V4, Controller.this.clientId, Controller.this.environment, Controller.this.languageCode, Controller.this.ageBand, context);
                SiteConfigAndL10nProvider.Listener listener = new SiteConfigAndL10nProvider.Listener() {
                    @Override // com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider.Listener
                    public void onConfigLoadFailure(VolleyError volleyError) {
                        Log.e(Controller.TAG, "Failed to load the client config.", volleyError);
                        synchronized (lock) {
                            configDone[0] = true;
                            lock.notifyAll();
                        }
                    }

                    @Override // com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider.Listener
                    public void onConfigLoadSuccess(JSONObject config) {
                        boolean initialized = false;
                        JSONObject unidConfig;
                        try {
                            // When siteConfig is missing, unidConfig becomes null, so the first
                            // key of the path fails below and the load ends without calling
                            // onInit.
                            unidConfig = config.getJSONObject(Controller.SITE_CONFIG_KEY);
                        } catch (JSONException e) {
                            Log.e(Controller.TAG, "Unable to get the siteConfig JSONObject {}", e);
                            unidConfig = null;
                        }
                        // Walk down the key path to the UNID section of the site config
                        for (String key : Controller.UNID_CONFIG_KEY_PATH.split("\\.")) {
                            // A missing key, or a value that is not an object, ends the load. The
                            // waiting task is still woken, the earlier isEnabled and
                            // classification stay, and onInit is skipped.
                            Object opt = unidConfig == null ? null : unidConfig.opt(key);
                            if (!(opt instanceof JSONObject)) {
                                Log.e(Controller.TAG, "Error retrieving UNID config. " + key + " not found.");
                                synchronized (lock) {
                                    configDone[0] = true;
                                    lock.notifyAll();
                                    return;
                                }
                            }
                            unidConfig = (JSONObject) opt;
                        }
                        // optBoolean gives false when the key is absent, so a UNID section without
                        // the switch turns the feature off.
                        Controller.this.isEnabled = unidConfig.optBoolean(Controller.UNID_MASTER_SWITCH_KEY);
                        // optString returns an empty string for an absent key, so the emptiness
                        // test is what skips a missing classification.
                        String optString = unidConfig.optString(Controller.UNID_CLASSIFICATION_KEY);
                        if (optString != null && !optString.isEmpty()) {
                            try {
                                Controller.this.classification = Classification.valueOf(optString);
                            } catch (IllegalArgumentException e2) {
                                Log.e(Controller.TAG, "Client config contained an invalid/unknown audience value: " + optString, e2);
                            }
                        }
                        // Waking the executor before calling onInit lets queued tasks run however
                        // long the listener takes.
                        synchronized (lock) {
                            configDone[0] = true;
                            lock.notifyAll();
                        }
                        if (Controller.this.listener != null && shouldCallInit) {
                            Listener controllerListener = Controller.this.listener;
                            // For example, enabled with UNKNOWN reports true, enabled with PK
                            // reports false, and disabled always reports false.
                            if (Controller.this.isEnabled && Controller.this.classification != Classification.PK) {
                                initialized = true;
                            }
                            controllerListener.onInit(initialized);
                        }
                    }
                };
                siteConfigAndL10nProvider.getConfig(listener);
                // Hold the serial executor until the config callback reports back
                synchronized (lock) {
                    try {
                        // No timeout: the executor waits until a callback has reported. A
                        // callback that fires before this wait starts is seen through the flag.
                        while (!configDone[0]) {
                            lock.wait();
                        }
                    } catch (InterruptedException e2) {
                        // After an interrupt the task ends without waiting further, so queued work
                        // may run before the config has arrived.
                        Log.e(Controller.TAG, "Interrupted while waiting for site config to load.", e2);
                    }
                }
            }
        });
    }

    /**
     * Returns null for no guest or no profile object, but an empty string when the profile lacks
     * ageBand. setGuest treats that empty string as a band distinct from null.
     */
    private String getAgeBand(JSONObject guest) {
        JSONObject profile;
        if (guest == null || (profile = guest.optJSONObject(GUEST_PROFILE_KEY)) == null) {
            return null;
        }
        return profile.optString(GUEST_AGE_BAND_KEY);
    }

    /**
     * A reason from the session wins. unidReason applies only when there is no session or it
     * reports none, and a timeout gives ERROR rather than the fallback.
     */
    private Reason getReasonEnum() {
        Reason sessionReasonEnum = getSessionReasonEnum();
        return sessionReasonEnum == null ? this.unidReason : sessionReasonEnum;
    }

    /**
     * An absent or empty swid becomes null, so sendUnid never receives an empty string from here.
     */
    private String getSwid(JSONObject guest) {
        JSONObject profile;
        String swid;
        if (guest != null && (profile = guest.optJSONObject(GUEST_PROFILE_KEY)) != null && (swid = profile.optString(GUEST_SWID_KEY)) != null && !swid.isEmpty()) {
            return swid;
        }
        return null;
    }

    private boolean isChild(JSONObject guest) {
        return AGE_BAND_CHILD.equals(getAgeBand(guest));
    }

    @Deprecated
    public String getReason() {
        return getReasonEnum().code();
    }

    /**
     * Runs on the serial executor, so it waits behind any pending config load or setGuest task.
     * More than 3 seconds in total, including that wait, gives ERROR.
     */
    public Reason getSessionReasonEnum() {
        Reason reason;
        try {
            reason = this.serialExecutor.submit(new Callable<Reason>() {
                @Override // java.util.concurrent.Callable
                public Reason call() throws Exception {
                    return Controller.this.session == null ? null : Controller.this.session.getReason().get();
                }
            }).get(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.e(TAG, "UNID reason retrieval was interrupted.", e);
            reason = Reason.ERROR;
        } catch (ExecutionException e2) {
            Log.e(TAG, "UNID reason retrieval failed.", e2);
            reason = Reason.ERROR;
        } catch (TimeoutException e3) {
            Log.e(TAG, "UNID reason took too long to retrieve. Waited 3 seconds.", e3);
            reason = Reason.ERROR;
        }
        return reason;
    }

    @Deprecated
    public String getUnid() {
        String unid = null;
        if (getReasonEnum().canBeExposed) {
            try {
                // The session is read on the caller's thread, not through the executor, with a 5
                // second limit. A failure, a timeout or a reason that cannot be exposed all give
                // null.
                unid = this.session == null ? null : this.session.getUnid().get(UNID_ASYNC_TIMEOUT, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Log.e(TAG, "UNID value retrieval was interrupted.", e);
            } catch (ExecutionException e2) {
                Log.e(TAG, "UNID value retrieval failed.", e2);
            } catch (TimeoutException e3) {
                Log.e(TAG, "UNID value retrieval timed out. Waited 5 seconds.", e3);
            }
        }
        return unid;
    }

    /**
     * Both reads happen inside one executor task with no time limit of their own, so the caller
     * chooses how long to wait on the returned Future.
     */
    public Future<UNID> getUnidAndReason() {
        return this.serialExecutor.submit(new Callable<UNID>() {
            @Override // java.util.concurrent.Callable
            public UNID call() throws Exception {
                if (Controller.this.session == null) {
                    // With no session, the code comes from unidReason: DISABLED until setGuest
                    // runs with the switch on, then AUDIENCE.
                    return new UNID(null, Controller.this.unidReason.code());
                }
                Reason reason = Controller.this.session.getReason().get();
                if (reason == null) {
                    reason = Controller.this.unidReason;
                }
                // The id is fetched only when the chosen reason allows exposure; otherwise only
                // the reason code is returned.
                return (reason.canBeExposed && Controller.this.session != null) ? new UNID(Controller.this.session.getUnid().get(), reason.code()) : new UNID(null, reason.code());
            }
        });
    }

    @Override // com.evtetec.dtss.unid.Listener
    public void webServiceCallFailed(String message) {
        if (this.listener != null) {
            this.listener.onSendFailure(message);
        }
    }

    @Override // com.evtetec.dtss.unid.Listener
    public void webServiceCallSucceeded(UnauthenticatedId unauthenticatedId) {
        if (this.listener != null) {
            this.listener.onSendSuccess(unauthenticatedId);
        }
    }

    /**
     * The first call creates the session with this controller as its listener, and later calls
     * only update the swid. If init throws PermissionMissingException, the session stays null and
     * the next call tries again.
     */
    public void sendUnid(Context context, String swid) {
        if (this.session == null) {
            try {
                this.session = Session.init(context, this.clientId, swid, this, this.environment);
            } catch (PermissionMissingException e) {
                Log.e(TAG, "Missing required permissions from manifest.", e);
            }
        } else {
            this.session.setSwid(swid);
        }
    }

    public void setGuest(final JSONObject guest, final Context context) {
        String ageBand = getAgeBand(guest);
        // Refetches only when the band changes. For example, null to CHILD refetches, CHILD to
        // null refetches, CHILD to CHILD and null to null do not, and null to an empty string also
        // refetches.
        if ((this.ageBand != null && !this.ageBand.equals(ageBand)) || (ageBand != null && this.ageBand == null)) {
            this.ageBand = ageBand;
            fetchConfig(context, false);
        }
        // Queued after any refetch just submitted, so it decides with that refetch's isEnabled and
        // classification.
        this.serialExecutor.submit(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // When disabled, nothing changes: unidReason keeps its value and any existing
                // session is left in place.
                if (!Controller.this.isEnabled) {
                    return;
                }
                // Set before the switch, so PK and UNKNOWN also leave the reason at AUDIENCE.
                Controller.this.unidReason = Reason.AUDIENCE;
                switch (Controller.this.classification) {
                    case FF:
                        // A missing guest or a CHILD band drops the session. Otherwise the swid is
                        // sent, and it may be null when the profile has none.
                        if (guest == null || Controller.this.isChild(guest)) {
                            Controller.this.session = null;
                            return;
                        } else {
                            Controller.this.sendUnid(context, Controller.this.getSwid(guest));
                            return;
                        }
                    case GA:
                        // Unlike the FF case, a null guest does not count as a child here, so it
                        // reaches sendUnid with a null swid.
                        if (Controller.this.isChild(guest)) {
                            Controller.this.session = null;
                            return;
                        } else {
                            Controller.this.sendUnid(context, Controller.this.getSwid(guest));
                            return;
                        }
                    case PK:
                        // The session is left as it is, whether or not one exists.
                        return;
                    default:
                        Log.d(Controller.TAG, "Unknown READ classification value.");
                        return;
                }
            }
        });
    }
}
