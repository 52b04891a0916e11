// Stand-in for the Facebook SDK 3 Graph user (com.facebook.model.GraphUser, not served).
package com.facebook.model;

public interface GraphUser extends GraphObject {
}
