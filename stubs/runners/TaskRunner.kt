/* Stand-in for the event-log transport's critical-section task (a library internal): execute2() runs it and gives its result. */
package runners

interface TaskRunner {
    fun execute2(): Any?
}
