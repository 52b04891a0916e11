package com.solrotix.android.media.model;

import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Jackson builds this type through Builder, so JSON keys map to builder methods such as code().
 */
@JsonDeserialize(builder = BroadcastModel.Builder.class)
public abstract class BroadcastModel implements Parcelable {

    @Nullable
    public abstract String code();

    @NonNull
    public static Builder builder() {
        return new $AutoValue_BroadcastModel.Builder();
    }

    public abstract static class Builder {

        @Nullable
        public abstract Builder code(String value);

        public abstract BroadcastModel build();
    }
}
