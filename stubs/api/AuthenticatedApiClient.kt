// Stand-in for the database client's authenticated HTTP client: its configured request timeout.
package api

class AuthenticatedApiClient(val config: Config = Config()) {
    /** requestTimeout in milliseconds. */
    class Config(val requestTimeout: Long = 10_000L)
}
