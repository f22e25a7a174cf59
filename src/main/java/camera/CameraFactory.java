/*
 * Builds a d_2 from a context, an object and a LinkedHashSet, rethrowing a
 * CameraUnavailableException from construction as an InitializationException that carries it, so
 * callers handle one checked type.
 */
package camera;

import android.content.Context;

import androidx.camera.camera2.internal.d_2;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.LinkedHashSet;

public final class CameraFactory {
    public static d_2 createCamera(Context context, Object obj, LinkedHashSet linkedHashSet) throws InitializationException {
        try {
            return new d_2(context, obj, linkedHashSet);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
