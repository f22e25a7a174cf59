package app.serial

import kotlin.reflect.KClass

/** The serializer of an open polymorphic type: values of [baseClass] and its subclasses. */
class PolymorphicTypeSerializer(val baseClass: KClass<*>)
