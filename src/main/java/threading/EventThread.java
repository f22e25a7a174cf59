package threading;

import runnables.WrappedRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Single shared thread that runs posted work in submission order through one lazily created
 * single-thread executor.
 */
public final class EventThread extends Thread {
    public static final Logger log = Logger.getLogger(EventThread.class.getName());
    public static EventThread instance;
    public static ExecutorService executor;
    public static final ThreadFactoryImpl factory = new ThreadFactoryImpl(0);
    /**
     * Counts every post; nothing in this class decrements it.
     */
    public static int pendingTasks = 0;

    public EventThread(Runnable runnable) {
        super(runnable);
    }

    /**
     * Execute a code block on our event thread
     *
     * @param runnable The code you wish to run on the event thread
     */
    public static void execute(Runnable runnable) {
        // Runs inline only on the current event thread; running inline elsewhere would break the
        // one-thread ordering.
        if (Thread.currentThread() == instance) {
            // If we are already on the event thread then simply run the runnable
            runnable.run();
        } else {
            // If on the wrong thread, then post the runnable to this thread
            post(runnable);
        }
    }

    /**
     * Post the runnable to the event thread
     *
     * @param runnable The runnable code block to be run in the event thread
     */
    public static void post(Runnable runnable) {
        Executor e;
        // The lock ensures concurrent first posts create only one executor.
        synchronized (EventThread.class) {
            pendingTasks += 1;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(factory);
            }
            e = executor;
        }
        // Submitted outside the lock so a slow execute call does not block other posters.
        e.execute(new WrappedRunnable(runnable, 1));

    }
}
