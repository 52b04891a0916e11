package com.evtetec.dmp;

/**
 * Small StringBuilder helper.
 */
public final class MessageBuilder {

    /**
     * Returns a StringBuilder seeded with {@code head}, followed by {@code value},
     * {@code openBrace} and {@code closeBrace}.
     */
    public static StringBuilder concatenate(
            long value,
            String head,
            String openBrace,
            String closeBrace) {
        // The long is appended as decimal text with no separator after head, so head should carry
        // its own delimiter; for head "id=", value 42, "(" and ")" the result reads "id=42()".
        return new StringBuilder(head).append(value).append(openBrace).append(closeBrace);
    }
}
