package com.echo.infosoobrakaj.shared.helpers

/**
 * The ordinals match AuthenticationBottomSheetFragment's STATE_WELCOME = 0, STATE_SIGN_UP = 1,
 * STATE_LOG_IN = 2 and STATE_FORGOT_PASSWORD = 3, so keep the order.
 */
enum class AuthenticationStateEnum {
    STATE_WELCOME,
    STATE_SIGN_UP,
    STATE_LOG_IN,
    STATE_FORGOT_PASSWORD
}
