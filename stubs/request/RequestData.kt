/* Stand-in name: Ktor's HttpRequestData (a served library) under the short name app/weather/ChannelReadBlock uses. */
package request

typealias RequestData = io.ktor.client.request.HttpRequestData
