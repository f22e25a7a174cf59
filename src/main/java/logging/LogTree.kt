package logging

/**
 * The app's reporting log tree: Logger2 in mode 0 (debug lines dropped, errors reported to the crash
 * reporter), under the name the app start plants it by.
 */
typealias LogTree = Logger2
