/*
 * Stand-in for the list differ's pending update that app/lambda/LambdaSwitch (case 11) applies:
 * the new list goes to its target together with the update's argument.
 */
package lists

interface ListUpdate {
    val target: Target
    val argument: Any?

    fun interface Target {
        fun update(list: List<*>, argument: Any?)
    }
}
