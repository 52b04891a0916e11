package com.jalvivik.core.networking

/**
 * A class representing the collection of query parameters
 * Covers the requirement of a link to have a map of query parameters
 */
public class QueryParams(private val map: Map<String, String>) : Map<String, String> by map {

  /**
   * Internal, so only this module can fill the map.
   */
  public class Builder {
    internal val params = mutableMapOf<String, String>()

    public operator fun set(key: String, value: String) {
      params[key] = value
    }

    public fun build(): QueryParams = QueryParams(params.toMap())
  }
}
