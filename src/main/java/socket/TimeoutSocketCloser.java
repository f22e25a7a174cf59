/*
 * Closes a socket when its asynchronous timeout fires and turns I/O errors into timeout
 * exceptions. timedOut logs a failing close as a warning. The one exception is an assertion error
 * that SocketSupport does not accept as ignorable, which is rethrown.
 */
package socket;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocketCloser extends timeout.AsyncTimeout {

    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError error) {
            // Only assertion errors recognised as harmless are logged; others are rethrown
            if (!SocketSupport.isIgnorableError(error)) {
                throw error;
            }
            SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, error);
        }
    }

    /**
     * Always returns a new SocketTimeoutException with the message timeout. A non-null argument
     * becomes its cause, and null leaves the cause unset.
     */
    public final IOException toTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
