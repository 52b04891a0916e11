// Stand-in for com.google.android.gms.cast.framework.media.NotificationOptions (Google Play services Cast framework,
// not served): the actions of the cast media notification and the activity it opens. The Builder keeps the field and
// method names of the minified build the app calls: a (target activity), b (actions), c (compact view indices),
// a() (build).
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationOptions {
    private final List<String> actions;
    private final int[] compatActionIndices;
    private final String targetActivityClassName;

    NotificationOptions(List<String> actions, int[] compatActionIndices, String targetActivityClassName) {
        this.actions = new ArrayList<>(actions);
        this.compatActionIndices = Arrays.copyOf(compatActionIndices, compatActionIndices.length);
        this.targetActivityClassName = targetActivityClassName;
    }

    public List<String> getActions() {
        return actions;
    }

    public int[] getCompatActionIndices() {
        return Arrays.copyOf(compatActionIndices, compatActionIndices.length);
    }

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public static final class Builder {
        /** The activity that the notification opens. */
        public String a;
        /** The notification actions. */
        public List<String> b = Arrays.asList(
                "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                "com.google.android.gms.cast.framework.action.STOP_CASTING");
        /** Indices into the actions shown in the compact view. */
        public int[] c = {0, 1};

        public Builder() {
        }

        /** Builds the options. */
        public NotificationOptions a() {
            return new NotificationOptions(b, c, a);
        }
    }
}
