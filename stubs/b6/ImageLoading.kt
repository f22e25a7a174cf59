/*
 * Stand-in names: the image viewer's loader types under the short names app.dispatch6.ActionHolder
 * uses: a_2 = the progress listener of one image (a = bytes read of total, b = the loaded resource
 * or null on failure), b_2 = the image loader role ActionHolder's Glide kind takes.
 */
package b6

interface a_2 {
    fun a(read: Long, total: Long)

    fun b(resource: Any?)
}

interface b_2
