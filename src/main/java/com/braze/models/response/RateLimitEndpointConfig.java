/*
 * Immutable pair of an endpoint's capacity and refill rate with value semantics. Two configs
 * holding the same numbers are equal, hash alike and print alike.
 */
package com.braze.models.response;

public final class RateLimitEndpointConfig {
    public final int capacity;
    public final int refillRate;

    public RateLimitEndpointConfig(int i, int i2) {
        this.capacity = i;
        this.refillRate = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof RateLimitEndpointConfig)) {
            return false;
        }
        RateLimitEndpointConfig rateLimitEndpointConfig = (RateLimitEndpointConfig) obj;
        return this.capacity == rateLimitEndpointConfig.capacity && this.refillRate == rateLimitEndpointConfig.refillRate;
    }

    public final int hashCode() {
        // Capacity 10 and refill rate 2 give 10 * 31 + 2 = 312. Large values wrap on int overflow,
        // which still agrees with equals.
        return (this.capacity * 31) + this.refillRate;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RateLimitEndpointConfig(capacity=");
        sb.append(this.capacity);
        sb.append(", refillRate=");
        return androidx.activity.b.a(sb, this.refillRate, ')');
    }
}
