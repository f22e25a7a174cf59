/*
 * Plugin that turns failed HTTP responses into typed REST exceptions chosen by status code.
 * Building an instance casts the client to SupabaseClientImpl to reach its plugin manager, and
 * creates a RestClient bound to this plugin. The companion's init registers the client under a
 * name the first time the companion is used.
 */
package app.functions2

import app.body.BodyReader
import app.client.PluginManager
import app.client.SupabaseClient
import app.client.SupabaseClientHelper
import app.client.SupabaseClientImpl
import app.http.RestClient
import app.plugin.SupabasePlugin
import app.pluginkey.PluginKey
import app.response.HttpResponse
import app.restfactory.RestClientFactory
import app.status.ErrorCode
import app.text.TextCharsets
import io.github.jan.supabase.exceptions.BadRequestRestException
import io.github.jan.supabase.exceptions.NotFoundRestException
import io.github.jan.supabase.exceptions.UnauthorizedRestException
import io.github.jan.supabase.exceptions.UnknownRestException

class FunctionsPlugin(val config: FunctionsConfig, override val client: SupabaseClient) :
	SupabasePlugin {
	companion object {
		val PLUGIN_KEY: PluginKey = PluginKey(19)

		init {
			SupabaseClientHelper.register(SupabaseClient, "Supabase-Functions")
		}
	}

	/**
	 * The cast throws ClassCastException if the client is any other SupabaseClient implementation.
	 */
	val pluginManager: PluginManager = (client as SupabaseClientImpl).pluginManager
	val restClient: RestClient =
		RestClientFactory.create(client, this, null)

	override val name: String
		get() = "functions"
	/**
	 * The key is the config object itself, not PLUGIN_KEY.
	 */
	override val key: Any
		get() = config

	/**
	 * The body is read as UTF-8 text and becomes the message of whichever exception is built; a
	 * NotFound status gives NotFoundRestException, and any status other than the three listed
	 * gives UnknownRestException.
	 */
	override suspend fun mapException(response: HttpResponse): Throwable {
		val string = BodyReader.read(response, TextCharsets.UTF_8)

		val errorCode = response.status
		return when (errorCode) {
			ErrorCode.Unauthorized -> UnauthorizedRestException(
				response,
				string,
				null
			)

			ErrorCode.NotFound -> NotFoundRestException(response, string, null)
			ErrorCode.BadRequest -> BadRequestRestException(response, string, null)
			else -> UnknownRestException(response, string, null)
		}
	}

	/**
	 * Setup does nothing.
	 */
	override fun setup() {}
}
