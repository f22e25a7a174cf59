/*
 * Stand-in for a media player's audio output statics (ExoPlayer/Media3 is not served) as the
 * release runnable androidx.camera.core.I_2 (kind 28) uses them: the lock, the count of pending
 * audio track releases and the executor that runs them (dropped when none is pending).
 */
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioOutput {
    private AudioOutput() {}

    public static final Object releaseExecutorLock = new Object();

    public static int pendingReleaseCount;

    public static ExecutorService releaseExecutor;
}
