/* Stand-in name: okio's Buffer (served) under the short name app/lambda/ListenerAdapter imports. */
package bytes

typealias Buffer = okio.Buffer
