package com.solrotix.media.init.error

/**
 * The trailing comma after MVPD_LINK is allowed, so a new entry can be added without editing that
 * line.
 */
enum class LoginMethod {
    ONE_ID_LOGIN, MVPD_LINK,
}
