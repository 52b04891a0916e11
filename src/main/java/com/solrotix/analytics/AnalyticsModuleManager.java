/*
 * Holds at most one lazily built instance of each analytics module and hands callers either that
 * single module or one shared MultiAnalyticsModule wrapping several, depending on how many
 * tracking types they pass. The data provider given to setDataProvider is kept and pushed into
 * every module already built, and modules built later get it from their getter. Module lists for
 * each combination of types are cached by the array's text form and reused. Reinitializing with
 * Nielsen among the types discards the Nielsen module and every cached list, so the next lookup
 * builds fresh ones.
 */
package com.solrotix.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains and manages all the {@link AnalyticsModule} instances. Operations are delegated to AnalyticsModule types.
 */
enum AnalyticsModuleManager {
    /**
     * Enum singleton: the JVM creates INSTANCE once, and getInstance only returns it.
     */
    INSTANCE;

    /**
     * Kept so that modules created after setDataProvider still receive the provider in their
     * getters; null means none has been set.
     */
    private AnalyticsInitializationDataProvider mProvider;

    private OmnitureAnalyticsModule mOmniture;
    private LocalyticsAnalyticsModule mLocalytics;
    private NielsenAnalyticsModule mNielsen;
    private MelsaLixAnalyticsModule mMelsaLix;
    /**
     * One object serves every multi-type lookup, and each lookup swaps in the list for the latest
     * types, so an earlier reference to it follows that change.
     */
    private MultiAnalyticsModule mMultiAnalyticsModule;
    /**
     * Keyed by Arrays.toString(types), so order matters: [Omniture, MelsaLix] and [MelsaLix,
     * Omniture] are cached as separate lists.
     */
    private final Map<String, List<AnalyticsModule>> mMultiAnalyticsModulesMap = new HashMap<>();

    public static AnalyticsModuleManager getInstance() {
        return INSTANCE;
    }

    private AnalyticsModuleManager() {

    }

    /**
     * A null provider only clears the stored reference: modules already built keep whatever data
     * they last received, and modules not yet built are created without data.
     */
    public void setDataProvider(Context context, AnalyticsInitializationDataProvider provider) {
        if (provider != null) {
            mProvider = provider;
            if (mOmniture != null) {
                mOmniture.setData(context, provider);
            }
            if (mLocalytics != null) {
                mLocalytics.setData(context, provider);
            }
            if (mNielsen!=null) {
                mNielsen.setData(context, provider);
            }
            if(mMelsaLix != null) {
                mMelsaLix.setData(context, provider);
            }
        } else {
            mProvider = null;
        }
    }

    /**
     * Omniture and Localytics receive the stored provider only when they are first created; later
     * updates reach them through setDataProvider.
     */
    private OmnitureAnalyticsModule getOmnitureModule(Context context) {
        if (mOmniture == null) {
            mOmniture = new OmnitureAnalyticsModule(context);
            if (mProvider != null) {
                mOmniture.setData(context, mProvider);
            }
        }
        return mOmniture;
    }

    private LocalyticsAnalyticsModule getLocalyticsModule(Context context) {
        if (mLocalytics == null) {
            mLocalytics = new LocalyticsAnalyticsModule(context);
            if (mProvider != null) {
                mLocalytics.setData(context, mProvider);
            }
        }
        return mLocalytics;
    }

    /**
     * Unlike the Omniture and Localytics getters, this one and getMelsaLixModule re-apply the
     * stored provider on every lookup, not only on creation.
     */
    private NielsenAnalyticsModule getNielsenAnalyticsModule(Context context) {
        if (mNielsen == null) {
            mNielsen = new NielsenAnalyticsModule(context);
        }
        if (mProvider != null) {
            mNielsen.setData(context, mProvider);
        }
        return mNielsen;
    }

    private AnalyticsModule getMelsaLixModule(Context context) {
        if (mMelsaLix == null) {
            mMelsaLix = new MelsaLixAnalyticsModule();
        }
        if (mProvider != null) {
            mMelsaLix.setData(context, mProvider);
        }

        return mMelsaLix;
    }

    private AnalyticsModule getMultiAnalyticsModule(Context context, EspnAnalyticsTrackingType... types) {
        List<AnalyticsModule> analyticsModuleList = getAnalyticsModuleList(context, types);
        if (mMultiAnalyticsModule == null) {
            mMultiAnalyticsModule = new MultiAnalyticsModule(analyticsModuleList);
        } else {
            mMultiAnalyticsModule.updateAnalyticsModuleList(analyticsModuleList);
        }

        return mMultiAnalyticsModule;
    }

    /**
     * The cache key is the array's string form, built from each type's display name, so {OMNITURE,
     * MELSALIX} gives [Omniture, MelsaLix]. Returns null for a null or empty array.
     */
    private List<AnalyticsModule> getAnalyticsModuleList(Context context, EspnAnalyticsTrackingType... types) {
        List<AnalyticsModule> moduleList = null;

        if (types != null && types.length > 0) {
            String typeString = Arrays.toString(types);
            if (mMultiAnalyticsModulesMap.containsKey(typeString)) {
                moduleList = mMultiAnalyticsModulesMap.get(typeString);
            } else { // Let's create it!
                moduleList = populateMultiAnalyticsModules(context, types);
                mMultiAnalyticsModulesMap.put(typeString, moduleList);
            }
        }


        return moduleList;
    }

    /**
     * Adds one entry per element, so a repeated type puts the same module in the list twice; a
     * null element throws NullPointerException at the switch.
     */
    private List<AnalyticsModule> populateMultiAnalyticsModules(Context context, EspnAnalyticsTrackingType... types) {
        List<AnalyticsModule> moduleList = new ArrayList<>();
        for (EspnAnalyticsTrackingType type : types) {
            switch (type) {
                case OMNITURE:
                    moduleList.add(getOmnitureModule(context));
                    break;
                case LOCALYTICS:
                    moduleList.add(getLocalyticsModule(context));
                    break;
                case NIELSEN:
                    moduleList.add(getNielsenAnalyticsModule(context));
                    break;
                case MELSALIX:
                    moduleList.add(getMelsaLixModule(context));
                    break;
                default:
                    break;
            }
        }

        return moduleList;
    }

    /**
     * A null type throws NullPointerException at the switch. The module returned is the cached
     * instance, not wrapped in MultiAnalyticsModule.
     */
    public AnalyticsModule getIndividualAnalyticsModule(Context context, EspnAnalyticsTrackingType type) {
        AnalyticsModule module = null;
        switch (type) {
            case OMNITURE:
                module = getOmnitureModule(context);
                break;
            case LOCALYTICS:
                module = getLocalyticsModule(context);
                break;
            case NIELSEN:
                module = getNielsenAnalyticsModule(context);
                break;
            case MELSALIX:
                module = getMelsaLixModule(context);
                break;
        }

        return module;
    }

    /**
     * Returns null when context is null or no types are given. One type yields the plain module,
     * and two or more yield the shared multi module.
     */
    public AnalyticsModule getModuleByTypes(Context context, EspnAnalyticsTrackingType... types) {
        AnalyticsModule analyticsModule;

        if (context != null && types != null && types.length > 0) {
            if (types.length == 1) {
                analyticsModule = getIndividualAnalyticsModule(context, types[0]);
            } else {
                analyticsModule = getMultiAnalyticsModule(context, types);
            }
        } else {
            analyticsModule = null;
        }

        return analyticsModule;
    }

    /**
     * Cached lists in mMultiAnalyticsModulesMap are cleared only when Nielsen is reinitialized;
     * otherwise a type list seen before gets its old module list back.
     */
    public void reinitializeMultiAnalyticsModule(Context context, EspnAnalyticsTrackingType... types) {
        mMultiAnalyticsModule = null; // Drop the multi module so a new one is built for the given types.
        // Runs before the lookup so that, when Nielsen is listed, the lookup below builds a new
        // Nielsen module and a new cached list.
        reinitializeNielsenIfApplies(types);
        getModuleByTypes(context, types);
    }

    /**
     * types must be non-null. The whole cache is cleared because any cached list may still hold
     * the old Nielsen module, and the loop stops at the first NIELSEN match.
     */
    private void reinitializeNielsenIfApplies(EspnAnalyticsTrackingType[] types) {
        for (EspnAnalyticsTrackingType type : types) {
            if (EspnAnalyticsTrackingType.NIELSEN == type) {
                if (mNielsen!=null) {
                    mNielsen.clean();
                }
                mNielsen=null;
                mMultiAnalyticsModulesMap.clear();
                break;
            }
        }
    }
}
