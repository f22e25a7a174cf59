package services

/** The client the app's services are reached through, identified by its base URL. */
class ServiceClient(val baseUrl: String)
