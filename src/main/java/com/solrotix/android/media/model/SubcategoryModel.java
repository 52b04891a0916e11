/*
 * Immutable value holding one optional uid, generated by AutoValue and built through its Builder,
 * which Jackson also uses when deserializing JSON into this type.
 */
package com.solrotix.android.media.model;

import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@JsonDeserialize(builder = SubcategoryModel.Builder.class)
@AutoValue
public abstract class SubcategoryModel implements Parcelable {

    @Nullable
    public abstract String uid();

    @NonNull
    public static Builder builder() {
        // The generated builder starts with uid unset, and build() then yields a model whose uid
        // is null.
        return new $AutoValue_SubcategoryModel.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        @Nullable
        public abstract Builder uid(String uid);

        public abstract SubcategoryModel build();
    }
}
