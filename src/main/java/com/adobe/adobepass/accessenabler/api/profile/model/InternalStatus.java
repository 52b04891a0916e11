/*
 * Mutable holder for a status code, an error code and a flag for whether the result came from
 * storage; the no-argument constructor leaves the code at 0 and the other two fields null.
 */
package com.adobe.adobepass.accessenabler.api.profile.model;

public class InternalStatus {

  private int statusCode;
  private String errorCode;
  public Boolean cachedFromStorage;

  public InternalStatus() {
  }

  public String getErrorCode() {
    return errorCode;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;

  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public InternalStatus(int statusCode, String errorCode, Boolean cachedFromStorage) {
    this.statusCode = statusCode;
    this.errorCode = errorCode;
    this.cachedFromStorage = cachedFromStorage;
  }
}
