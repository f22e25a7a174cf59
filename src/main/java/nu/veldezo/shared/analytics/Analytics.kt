/*
 * Holds the Provider enum, whose only listed provider is FIREBASE.
 */
package nu.veldezo.shared.analytics

class Analytics {
    enum class Provider {
        FIREBASE
    }
}
