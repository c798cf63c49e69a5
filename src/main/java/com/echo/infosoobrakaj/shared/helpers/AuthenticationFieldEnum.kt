package com.echo.infosoobrakaj.shared.helpers

/**
 * The ordinal is what travels between the fragment and the view model, so keep the order.
 */
enum class AuthenticationFieldEnum {
    NAME,
    SURNAME,
    SIGN_UP_EMAIL,
    SIGN_UP_PASSWORD,
    CONFIRM_PASSWORD,
    LOGIN_EMAIL,
    LOGIN_PASSWORD,
    RESET_EMAIL
}
