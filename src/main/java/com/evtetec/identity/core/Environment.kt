/*
 * Lists the three environments QA, STG and PROD as enum constants.
 */
package com.evtetec.identity.core

enum class Environment {
    QA,
    STG,
    PROD
}
