/*
 * Top-level response shape: a data payload plus a list of errors.
 */
package com.solrotix.watchespn.sdk;

import java.util.List;

class GraphQLResponse {
    Data data;
    List<Error> errors;
}
