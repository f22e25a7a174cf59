// Stand-in for the HTTP client library's request builder (HttpRequestBuilder, its URLBuilder),
// with only what app.program.ui.MultiActionLambda calls on them.
package httprequest

import httpcore.HeaderValues
import httpcore.ParameterBuilder
import httpcore.RequestMethod

class RequestBuilder {
    var method: RequestMethod = RequestMethod.GET
    val headers = HeaderValues()
    val url = RequestUrl()
    /** Per-request plugin settings (setCapability). */
    val capabilities = LinkedHashMap<Any, Any>()

    fun setCapability(key: Any, capability: Any) {
        capabilities[key] = capability
    }

    class RequestUrl {
        val parameters = Parameters()
    }

    class Parameters {
        val builder = ParameterBuilder()
    }
}
