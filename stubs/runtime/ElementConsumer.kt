/* Stand-in for the collection library's element callback that app/lambda/LambdaSwitch (case 19) hands each set element to. */
package runtime

fun interface ElementConsumer {
    fun accept(element: Any?)
}
