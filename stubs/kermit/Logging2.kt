/*
 * Short names under which logging2 uses the Kermit logging library (served, co.touchlab:kermit):
 * Logger2 is Kermit's LogWriter, LogConfig its LoggerConfig. Type aliases of the real library.
 */
package logging2

typealias Logger2 = co.touchlab.kermit.LogWriter
typealias LogConfig = co.touchlab.kermit.LoggerConfig
