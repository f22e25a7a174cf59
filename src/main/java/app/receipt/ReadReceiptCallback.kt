package app.receipt

/** The message service's read-receipt listener: a one-argument callback (the messages read). */
typealias ReadReceiptCallback = callback.Callback
