/* Stand-in name: the data transport's Encoding (not on the class path), by name ("proto"), as app.dispatch6.ActionHolder's billing logger names it. */
package i6

data class c_2(@JvmField val a: String)
