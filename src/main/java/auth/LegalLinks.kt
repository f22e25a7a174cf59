package auth

/** The overridden privacy-policy and terms urls under the name the SportID form reads them by. */
typealias LegalLinks = app.auth.StringPair
