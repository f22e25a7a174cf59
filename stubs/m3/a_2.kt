/*
 * Stand-in name: the view binding library's ViewBinding (androidx.viewbinding), under the short
 * (minified) name some generated bindings implement.
 */
package m3

interface a_2 : androidx.viewbinding.ViewBinding
