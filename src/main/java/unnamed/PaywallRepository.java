/*
 * Builds the offered package list from the paywall configuration's "packages" JSON array, turning
 * each element into a Package with the manager's Gson. fetchDefaultProducts chains fetchProducts
 * into fetchProductDetails, which keeps only the packages flagged isIap. selectProducts separately
 * filters any list by entitlement. The manager and context are held only for the configuration
 * read.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.solrotix.billing.models.packages.Package;
import com.solrotix.billing.utils.PaywallManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The packages that the older Java paywall offers, read from the paywall configuration's package list.
 */
public final class PaywallRepository {
    public final PaywallManager paywallManager;
    public final Context context;

    public PaywallRepository(PaywallManager paywallManager, Context context) {
        this.paywallManager = paywallManager;
        this.context = context;
    }

    /**
     * Every configured package; an absent list gives none.
     */
    public Single<List<Package>> fetchProducts() {
        // fromCallable puts off the read and parsing until subscription, so each subscriber reads
        // the configuration again, and an exception thrown while parsing arrives as the Single's
        // error.
        return Single.fromCallable(() -> {
            List<Package> products = new ArrayList<>();
            JsonArray packages = paywallManager.loadConfigArray(context, "packages");
            // A null array gives an empty list, not an error.
            if (packages != null) {
                for (JsonElement element : packages) {
                    products.add(paywallManager.getGson().fromJson(element, Package.class));
                }
            }
            return products;
        });
    }

    /**
     * The packages sold in the app.
     */
    public Single<List<Package>> fetchProductDetails(List<Package> products) {
        // Filtering runs at call time, not on subscription, and keeps order: [A isIap, B not, C
        // isIap] gives [A, C].
        List<Package> details = new ArrayList<>();
        for (Package product : products) {
            if (product.isIap) {
                details.add(product);
            }
        }
        return Single.just(details);
    }

    public Single<List<Package>> fetchDefaultProducts() {
        // The filter runs only after the read succeeds; a read error passes straight through.
        return fetchProducts().flatMap(this::fetchProductDetails);
    }

    /**
     * The packages whose entitlement is one of the given ones.
     */
    public static List<Package> selectProducts(Set<String> entitlements, List<Package> products) {
        List<Package> selected = new ArrayList<>();
        for (Package product : products) {
            // Order is kept, and a package listed twice is selected twice.
            if (entitlements.contains(product.entitlement)) {
                selected.add(product);
            }
        }
        return selected;
    }
}
