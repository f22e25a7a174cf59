/*
 * Stand-in for Firebase Cloud Messaging's entry point (Firebase is NOT on the class path): the one
 * instance (getInstance); a = the device's push token, which this stand-in never has (null).
 */
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    fun a(): String? = null

    /** The push token as a task (getToken): this stand-in never has one, so the task fails. */
    fun e(): com.google.android.gms.tasks.Task<String> =
        com.google.android.gms.tasks.Task.forException(IllegalStateException("No push token without Firebase"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
