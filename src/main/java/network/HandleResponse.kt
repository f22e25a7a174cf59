package network

/** The value of a successful call or null (app.network.handleResponse, under the package the sponsor screen imports). */
fun <T> handleResponse(resource: Resource<T>): T? = app.network.handleResponse(resource)
