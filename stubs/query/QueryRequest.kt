// Stand-in for the database client's query request (a Postgrest request: schema, method,
// headers, Prefer values, URL parameters), as app.program.ui.MultiActionLambda kind 1 reads it.
package query

import httpcore.HeaderValues
import httpcore.RequestMethod

class QueryRequest(
    val schema: String,
    val method: RequestMethod,
    val headers: HeaderValues = HeaderValues(),
    val prefer: List<String> = emptyList(),
    val urlParams: LinkedHashMap<String, String> = LinkedHashMap(),
)
