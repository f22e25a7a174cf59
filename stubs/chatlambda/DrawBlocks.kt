/* Stand-in name (P9): a draw block run against a draw scope (see Drawing.kt). */
package drawblocks

typealias DrawBlock = (Any?) -> Any?
