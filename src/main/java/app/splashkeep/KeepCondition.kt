package app.splashkeep

/** The splash screen's keep-on-screen condition; [kind] 0 never keeps it (the splash's default). */
class KeepCondition(@JvmField val kind: Int) : k2.c_2 {
    override fun e(): Boolean = false
}
