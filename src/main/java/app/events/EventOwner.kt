package app.events

/** The owner of a registered event listener. */
interface EventOwner

/** The link an owner keeps to a listener. */
interface EventLink

/** The key a listener is registered under. */
interface EventKey
