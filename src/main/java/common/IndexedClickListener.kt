package common

/**
 * A row's click listener under the name explore's social links use: tracking's ActionClickListener,
 * whose kind 11 logs explore_click_social and opens the link's address.
 */
typealias IndexedClickListener = tracking.ActionClickListener
