package app

/** The application context holder (appcontext.AppContextHolder), under the name the selfie screen imports. */
typealias AppContext = appcontext.AppContextHolder
