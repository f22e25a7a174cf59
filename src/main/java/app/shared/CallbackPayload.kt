package app.shared

/** The payload of a map listener's event callback (MapListener ignores it). */
class CallbackPayload
