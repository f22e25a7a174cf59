/*
 * Two distinct instances serve as tags compared by identity; the class holds no data.
 */
package auth2;

public final class SessionSource
{
    public static final SessionSource local = new SessionSource();
    public static final SessionSource remote = new SessionSource();
}
