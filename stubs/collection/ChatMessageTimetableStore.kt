/*
 * Stand-in for the collection library's open-addressing hash set internals that
 * app/lambda/LambdaSwitch (case 19) walks: the element slots and the control-byte words (eight
 * slots a word; a byte below 128 marks a full slot).
 */
package collection

open class ChatMessageTimetableStore(
    @JvmField val elements: Array<Any?>,
    @JvmField val metadata: LongArray,
)
