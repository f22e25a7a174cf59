/* Stand-ins (library-internal marker types) under the short names app/lambda/ListenerAdapter casts to: Transformer = the target of its identity transform, TransformResult = what the transform hands back. */
package transform

interface Transformer

interface TransformResult
