/*
 * Returns 20 characters drawn by SecureRandom from 62 letters and digits, about 7e35 possible
 * values, so collisions are unlikely but possible.
 */
package com.echo.infosoobrakaj.shared.helpers.utils

import java.security.SecureRandom

fun generateUniqueId(): String {
    val secureRandom = SecureRandom()
    val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    val length = 20
    return (1..length)
        .map { chars[secureRandom.nextInt(chars.length)] }
        .joinToString("")
}
