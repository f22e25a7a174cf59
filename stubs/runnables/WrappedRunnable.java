/*
 * Stand-in: the task wrapper that threading.EventThread and ThreadFactoryImpl run their tasks in:
 * kind 1 = an EventThread task (runs it, then counts it done and ends the executor when none is
 * left), kind 2 = a background-priority task (lowers the thread's priority, then runs it).
 */
package runnables;

import android.os.Process;
import threading.EventThread;

public final class WrappedRunnable implements Runnable {
    private final Runnable task;
    private final int kind;

    public WrappedRunnable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            task.run();
            return;
        }
        try {
            task.run();
        } finally {
            synchronized (EventThread.class) {
                EventThread.pendingTasks--;
                if (EventThread.pendingTasks == 0) {
                    EventThread.executor.shutdown();
                    EventThread.executor = null;
                    EventThread.instance = null;
                }
            }
        }
    }
}
