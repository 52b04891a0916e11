package com.melsalix.sdk.model;

import java.util.ArrayList;

/**
 * The tracking parameters that the SDK sends together, in the order they were added (each one a stored
 * row: id, key, value).
 */
public class ParamsList extends ArrayList<j.f.a.m.b> {
}
