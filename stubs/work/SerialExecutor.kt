/*
 * Stand-in for the work library's serial executor (a library internal), as
 * androidx/camera/core/I_2.kt runs its tasks: tasks run one at a time, in order, on [executor];
 * scheduleNext() starts the next queued task once the running one is done.
 */
package work

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(Runnable {
            try {
                command.run()
            } finally {
                scheduleNext()
            }
        })
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
