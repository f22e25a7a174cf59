/*
 * Shares the local SessionSource instance as the default constant.
 */
package auth2;

public interface SessionDefaults
{
    public static final SessionSource defaultSource = SessionSource.local;
}
