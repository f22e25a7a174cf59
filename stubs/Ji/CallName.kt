/* Stand-in name: OkHttp's Call (served, okhttp 4) under the short name app.dispatch6.ActionHolder's callback takes. */
package Ji

typealias i_2 = okhttp3.Call
