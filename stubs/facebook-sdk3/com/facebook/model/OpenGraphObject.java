// Stand-in for the Facebook SDK 3 Open Graph object (com.facebook.model.OpenGraphObject, not served).
package com.facebook.model;

public interface OpenGraphObject extends GraphObject {

    void setType(String type);

    final class Factory {

        private Factory() {
        }

        public static OpenGraphObject createForPost(String type) {
            OpenGraphObject object = GraphObject.Factory.create(OpenGraphObject.class);
            object.setType(type);
            object.setProperty("fbsdk:create_object", true);
            return object;
        }
    }
}
