/* Stand-in name: zxing's ResultPointCallback (served, zxing core) under the short name app.dispatch6.ActionHolder's QR detector kind passes on. */
package G9

typealias j_2 = com.google.zxing.ResultPointCallback
