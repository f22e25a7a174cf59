/*
 * Creates threads for four uses selected by kind: the event thread, glide-active-resources
 * threads, daemon engine.io heartbeat threads, and WorkerThread instances for any other value.
 */
package threading;

import runnables.WrappedRunnable;

import io.socket.engineio.client.j_2;

import workers.WorkerThread;

import java.util.concurrent.ThreadFactory;

/** Thread factory whose naming and setup of new threads depend on {@code kind}. */
public final class ThreadFactoryImpl implements ThreadFactory {
    public final int kind;

    public ThreadFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Stored in EventThread.instance so EventThread.execute can tell it is already on
                // this thread and run tasks inline. A later call replaces the stored thread.
                EventThread.instance = new EventThread(runnable);
                EventThread.instance.setName("EventThread");
                EventThread.instance.setDaemon(Thread.currentThread().isDaemon());
                return EventThread.instance;
            case 1:
                return new Thread(new WrappedRunnable(runnable, 2), "glide-active-resources");
            case 2:
                Thread thread = new Thread(runnable, "engine.io-client.heartbeat-" + j_2.B.getAndIncrement());
                thread.setDaemon(true);
                return thread;
            default:
                return new WorkerThread(runnable);
        }
    }
}
