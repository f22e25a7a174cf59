/*
 * Shares the remote SessionSource instance as a fixed fallback constant.
 */
package auth2;

public interface FallbackSessionDefaults
{
    public static final SessionSource fallbackSource = SessionSource.remote;
}
