/*
 * Stand-in names: composeruntime.ComposerHandle = the Compose runtime's Composer;
 * ChangedFlags.update = updateChangedFlags (compiler support).
 */
package composeruntime

typealias ComposerHandle = androidx.compose.runtime.Composer

object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = com.google.common.reflect.ComposeCalls.updateChangedFlags(flags)
}
