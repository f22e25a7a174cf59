/* Stand-in name: AndroidX OnApplyWindowInsetsListener (served) under the short name listeners.Listener, as app/lambda/ListenerAdapter implements it. */
package listeners

typealias Listener = androidx.core.view.OnApplyWindowInsetsListener
