package app.ui.effects

import java.util.UUID

/** Function0 that returns a new random UUID. */
object RandomIdSupplier : Function0<UUID> {
    /**
     * Each call yields a distinct random value; nothing is cached.
     */
    override fun invoke(): UUID {
        return UUID.randomUUID()
    }
}
