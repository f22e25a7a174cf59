// Stand-in for a library-internal job read by app/di/factories/LambdaProvider.kt (else kind): the
// value it produced.
package paging

class LoadPageJob(var value: Any?)
