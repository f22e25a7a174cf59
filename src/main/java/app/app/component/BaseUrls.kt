package app.app.component

/**
 * The servers the app talks to. Each can be pointed elsewhere (a local stand-in in runs and tests)
 * through a system property, or by setting the field before the first client is made.
 */
object BaseUrls {
    /** The main REST API (property `eventapp.api.url`). */
    @JvmStatic
    var api: String = System.getProperty("eventapp.api.url", "https://api.racehub.example/v1/")

    /** The GPS passing service (property `eventapp.gps.url`). */
    @JvmStatic
    var gps: String = System.getProperty("eventapp.gps.url", "https://gps.racehub.example/")

    /** The weather service (property `eventapp.weather.url`). */
    @JvmStatic
    var weather: String = System.getProperty("eventapp.weather.url", "https://weather.racehub.example/api/v1/weather/en/")

    /** Supabase (property `eventapp.supabase.url`). */
    @JvmStatic
    var supabase: String = System.getProperty("eventapp.supabase.url", "https://data.racehub.example")

    /** The public (anonymous) key of the Supabase project (property `eventapp.supabase.key`). */
    @JvmStatic
    var supabaseKey: String = System.getProperty("eventapp.supabase.key", "anon-key")

    /** The chat backend (property `eventapp.close.url`); unset, the chat SDK takes res/raw/close_channel.json's. */
    @JvmStatic
    var close: String? = System.getProperty("eventapp.close.url")
}
