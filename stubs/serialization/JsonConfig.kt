/* Stand-in name: kotlinx.serialization's Json builder (served), as the Json { ... } blocks of app/replay/SwitchLambda configure it (ignoreUnknownKeys, encodeDefaults). */
package serialization

typealias JsonConfig = kotlinx.serialization.json.JsonBuilder
