package app.modules

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * The serializers module of a JSON configuration (the contextual and polymorphic serializers it
 * knows), as app.serialization's builder and tree nodes hold it.
 */
class ModuleRegistry(val module: SerializersModule = EmptySerializersModule())
