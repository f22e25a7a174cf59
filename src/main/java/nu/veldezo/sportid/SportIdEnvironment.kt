package nu.veldezo.sportid

/**
 * Where the SportID sign-in service is reached. A test points [baseUrl] at a local server.
 */
object SportIdEnvironment {
    @JvmStatic
    var baseUrl: String = "https://api.service.example/"
}
