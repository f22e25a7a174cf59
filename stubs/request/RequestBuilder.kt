/* Stand-in name: request.RequestBuilder = Ktor's io.ktor.client.request.HttpRequestBuilder. */
package request

typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
