/*
 * One favorite entry; equality covers id, showSport, typeId, type and metaData, and ignores
 * sortGlobal and createSource.
 */
package com.solrotix.fan.data;

import com.fasterxml.jackson.annotation.JsonFilter;

/**
 * Serializing this class makes Jackson look up a property filter registered under this id in the
 * mapper's filter provider.
 */
@JsonFilter("FanPreferencesFilter")
public class FanPreferences {
    public String id;
    public boolean showSport;
    public FanMetaData metaData;
    public FanType type;
    public int typeId;
    public String sortGlobal;
    public String createSource;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        FanPreferences that = (FanPreferences) obj;

        if (showSport != that.showSport) {
            return false;
        }
        if (typeId != that.typeId) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        // FanMetaData and FanType keep Object's equals, so metaData and type match only when both
        // hold the same instance or both are null.
        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null) {
            return false;
        }
        return !(type != null ? !type.equals(that.type) : that.type != null);
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals; e.g. all references null, showSport true and
        // typeId 3 give 0, 0, 0, 1, then 31*1+3 = 34.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (showSport ? 1 : 0);
        result = 31 * result + typeId;
        return result;
    }

    @Override
    public String toString() {
        return "FanPreferences{" +
                "id='" + id + '\'' +
                ", showSport=" + showSport +
                ", metaData=" + metaData +
                ", type=" + type +
                ", typeId=" + typeId +
                '}';
    }
}
