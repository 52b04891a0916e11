// Stand-in for the Facebook SDK 3 Graph object (com.facebook.model.GraphObject, not served): a map of properties.
package com.facebook.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Graph objects are property maps; Factory.create casts a new MapGraphObject, throwing
 * ClassCastException for interfaces it lacks.
 */
public interface GraphObject {

    void setProperty(String propertyName, Object propertyValue);

    Object getProperty(String propertyName);

    final class Factory {

        private Factory() {
        }

        public static <T extends GraphObject> T create(Class<T> graphObjectClass) {
            return graphObjectClass.cast(new MapGraphObject());
        }
    }

    final class MapGraphObject implements OpenGraphObject, OpenGraphAction, GraphUser {

        private final Map<String, Object> properties = new HashMap<>();

        @Override
        public void setProperty(String propertyName, Object propertyValue) {
            properties.put(propertyName, propertyValue);
        }

        @Override
        public Object getProperty(String propertyName) {
            return properties.get(propertyName);
        }

        @Override
        public void setType(String type) {
            properties.put("type", type);
        }
    }
}
