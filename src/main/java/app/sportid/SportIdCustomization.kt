package app.sportid

/**
 * The look the SportID screens are opened with (primary colour, enter/exit animations), sent as
 * "extra_customization": the screens read it back as app.auth.IndexedIntArray.
 */
typealias SportIdCustomization = app.auth.IndexedIntArray

/** The API and web address overrides sent to registration as "extra_url_overrides". */
typealias UrlOverrides = app.auth.StringPair
