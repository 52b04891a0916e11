/*
 * Defines a broadcast model exposing a nullable code, built through a Builder that Jackson uses
 * for JSON deserialization and that builder() creates from the $AutoValue_BroadcastModel
 * implementation.
 */
package com.solrotix.android.media.model;

import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

@JsonDeserialize(builder = BroadcastModel.Builder.class)
public abstract class BroadcastModel implements Parcelable {

    @Nullable
    public abstract String code();

    @NonNull
    public static Builder builder() {
        return new $AutoValue_BroadcastModel.Builder();
    }

    @JsonPOJOBuilder(withPrefix = "")
    public abstract static class Builder {

        /**
         * Jackson calls this private factory to get a fresh builder, then sets code through the
         * unprefixed code(String) method and finishes with build().
         */
        @JsonCreator
        private static Builder create() {
            return builder();
        }

        @Nullable
        public abstract Builder code(String value);

        public abstract BroadcastModel build();
    }
}
