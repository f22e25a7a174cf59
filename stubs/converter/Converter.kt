/* Stand-in name: Retrofit's converter (retrofit2.Converter, served) under the short name app/lambda/ListenerAdapter implements and delegates to. */
package converter

typealias Converter = retrofit2.Converter<Any?, Any?>
