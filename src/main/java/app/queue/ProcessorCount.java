/*
 * Caches Runtime.availableProcessors() once at class load; later changes in the count are not
 * seen.
 */
package app.queue;

public abstract class ProcessorCount {
    public static final int processorCount;

    static {
        Runtime runtime = Runtime.getRuntime();
        processorCount = runtime.availableProcessors();
    }
}
