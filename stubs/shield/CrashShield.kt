/* The social SDK's crash shield under the other name the code imports: safety.CrashShield. */
package shield

typealias CrashShield = safety.CrashShield
