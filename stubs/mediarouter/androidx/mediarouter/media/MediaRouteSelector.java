// Stand-in for androidx.mediarouter.media.MediaRouteSelector (androidx.mediarouter, not served):
// the control categories that routes must support; EMPTY, the selector that matches no control
// category, is what the app passes to ask for unfiltered route events. A Builder collects the
// categories, and two selectors with the same categories are equal, as in the library.
package androidx.mediarouter.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaRouteSelector {
    public static final MediaRouteSelector EMPTY = new MediaRouteSelector(Collections.<String>emptyList());

    private final List<String> controlCategories;

    private MediaRouteSelector(List<String> controlCategories) {
        this.controlCategories = controlCategories;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaRouteSelector
                && controlCategories.equals(((MediaRouteSelector) other).controlCategories);
    }

    @Override
    public int hashCode() {
        return controlCategories.hashCode();
    }

    public static final class Builder {
        private final ArrayList<String> controlCategories = new ArrayList<>();

        public Builder addControlCategory(String category) {
            if (category == null) {
                throw new IllegalArgumentException("category must not be null");
            }
            if (!controlCategories.contains(category)) {
                controlCategories.add(category);
            }
            return this;
        }

        public MediaRouteSelector build() {
            return controlCategories.isEmpty() ? EMPTY
                    : new MediaRouteSelector(Collections.unmodifiableList(new ArrayList<>(controlCategories)));
        }
    }
}
