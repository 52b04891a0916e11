/*
 * Holds one optional uid string as an immutable value, and derives equality, hashing and text form
 * from that single field. The nested builder collects the uid, and build passes it to the
 * parcelable subclass constructor.
 */
package com.solrotix.android.media.model;

import androidx.annotation.Nullable;

/**
 * The value class and builder that AutoValue makes for {@link SubcategoryModel}; the parcelable
 * subclass {@link AutoValue_SubcategoryModel} is the one the builder returns.
 */
abstract class $AutoValue_SubcategoryModel extends SubcategoryModel {

    @Nullable
    private final String uid;

    $AutoValue_SubcategoryModel(
            @Nullable String uid) {
        this.uid = uid;
    }

    @Nullable
    @Override
    public String uid() {
        return uid;
    }

    @Override
    public String toString() {
        return "SubcategoryModel{"
                + "uid=" + uid
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubcategoryModel) {
            SubcategoryModel that = (SubcategoryModel) o;
            // Reads the other side through that.uid(), so any SubcategoryModel can compare equal,
            // not only this class. Two null uids count as equal.
            return (this.uid == null ? that.uid() == null : this.uid.equals(that.uid()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Trace with a null uid: 1 times 1000003 gives 1000003, and XOR with 0 leaves 1000003.
        // Equal uids always give equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (uid == null) ? 0 : uid.hashCode();
        return h$;
    }

    static class Builder extends SubcategoryModel.Builder {
        private String uid;

        Builder() {
        }

        @Override
        public SubcategoryModel.Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public SubcategoryModel build() {
            return new AutoValue_SubcategoryModel(
                    this.uid);
        }
    }

}
