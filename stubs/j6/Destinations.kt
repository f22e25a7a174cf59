/* Stand-in name: the data transport's destinations (not on the class path); e = the legacy endpoint app.dispatch6.ActionHolder's billing logger names. */
package j6

object a_2 {
    @JvmField
    val e: Any = "cct"
}
