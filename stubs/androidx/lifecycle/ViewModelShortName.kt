/*
 * Stand-in name: the short (minified) name under which the chat detail's view model
 * (chat.ChatViewModel) extends the served lifecycle library's ViewModel. b_2 = ViewModel.
 */
package androidx.lifecycle

typealias b_2 = ViewModel
