/* Stand-in name: client.HeaderConsumer = the (name, value) header callback of Ktor's engines. */
package client

typealias HeaderConsumer = (String, String) -> Unit
