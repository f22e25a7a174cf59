package date

/** The app's date formatting under the package the main shell imports. */
typealias DateFormatter = util.DateFormatter
