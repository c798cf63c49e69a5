package com.echo.infosoobrakaj.model.local

/**
 * Kept out of User.kt: its JVM getter getUserName(User) would clash there with fun User.getUserName().
 */
val User.userName: String
    get() = getUserName()
