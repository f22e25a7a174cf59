/*
 * Returns the static AppUserService serializer, the same object on every call.
 */
package auth2;

import kotlinx.serialization.KSerializer;

public final class SessionSerializerHolder
{
    public final KSerializer serializer()
    {
        return AppUserService.serializer;
    }
}
