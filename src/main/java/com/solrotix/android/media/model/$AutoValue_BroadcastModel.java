/*
 * Immutable value holding one nullable code, with equality, hash and text based on that code
 * alone; values come from Builder, whose build hands the code to the subclass.
 */
package com.solrotix.android.media.model;

import androidx.annotation.Nullable;

/**
 * The value class and builder that AutoValue makes for {@link BroadcastModel}; the parcelable
 * subclass {@link AutoValue_BroadcastModel} is the one the builder returns.
 */
abstract class $AutoValue_BroadcastModel extends BroadcastModel {

    @Nullable
    private final String code;

    $AutoValue_BroadcastModel(
            @Nullable String code) {
        this.code = code;
    }

    @Nullable
    @Override
    public String code() {
        return code;
    }

    @Override
    public String toString() {
        return "BroadcastModel{"
                + "code=" + code
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BroadcastModel) {
            BroadcastModel that = (BroadcastModel) o;
            // Compares against any BroadcastModel through code(), so two nulls are equal and a
            // null never equals a set code.
            return (this.code == null ? that.code() == null : this.code.equals(that.code()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // With a null code the hash is 1000003, since 1 times 1000003 is XORed with 0.
        h$ ^= (code == null) ? 0 : code.hashCode();
        return h$;
    }

    static class Builder extends BroadcastModel.Builder {
        private String code;

        Builder() {
        }

        @Override
        public BroadcastModel.Builder code(String code) {
            // Calling again replaces the code; build never rejects an unset code and passes null
            // through.
            this.code = code;
            return this;
        }

        @Override
        public BroadcastModel build() {
            return new AutoValue_BroadcastModel(
                    this.code);
        }
    }

}
