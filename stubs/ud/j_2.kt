// Short-named stand-in for the library-internal value that app/di/factories/LambdaProvider.kt
// (else kind) reads out of a load job as the current tickets.
package ud

class j_2
