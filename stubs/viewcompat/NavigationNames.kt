/* Stand-in names: Material's bottom navigation listener (NavigationBarView.OnItemSelectedListener) and AndroidX WindowInsetsCompat (both served), under the short names app/lambda/ListenerAdapter uses. */
package viewcompat

typealias NavigationListener = com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
typealias ViewModelState = androidx.core.view.WindowInsetsCompat
