/*
 * Short-named stand-in for the fragment library's back stack record (a FragmentTransaction of a
 * FragmentManager) as the SportID register screen uses it: k = replace(containerId, fragment,
 * tag), g = commit. Hands on to the served FragmentManager.beginTransaction().
 */
package androidx.fragment.app

class a_2(manager: FragmentManager) {
    private val transaction: FragmentTransaction = manager.beginTransaction()

    fun k(containerViewId: Int, fragment: Fragment, tag: String?): a_2 {
        transaction.replace(containerViewId, fragment, tag)
        return this
    }

    fun g(): Int = transaction.commit()
}
