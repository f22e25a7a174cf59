/* Stand-in name: Coil 3's fixed-answer hardware bitmap service (Coil 3 is not served) under the short name app.dispatch6.ActionHolder creates: allowed or not ([allow]) for every size and thread. */
package A6

class C_2(@JvmField val kind: Int, @JvmField val allow: Boolean) : b4.d_2 {
    override fun b(size: Z3.f_2): Boolean = allow

    override fun a(): Boolean = allow
}
