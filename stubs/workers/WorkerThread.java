/* Stand-in: the plain worker thread that threading.ThreadFactoryImpl makes for its other kinds. */
package workers;

public final class WorkerThread extends Thread {
    public WorkerThread(Runnable runnable) {
        super(runnable);
    }
}
