package app.serial.descriptors

/** The kinds of polymorphic descriptors: OPEN (any subclass) or SEALED (known subclasses). */
enum class PolymorphicDescriptorKind {
    OPEN,
    SEALED,
}
