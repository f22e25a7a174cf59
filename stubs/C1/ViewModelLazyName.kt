/*
 * Stand-in name: C1.h_2 is the served lifecycle library's ViewModelLazy (a view model looked up
 * in a store on first use: view-model class, store, factory and extras producers), as the
 * fragments build their view-model delegates.
 */
package C1

typealias h_2<VM> = androidx.lifecycle.ViewModelLazy<VM>
