// Stand-in for a library-internal state holder read by app/di/factories/LambdaProvider.kt (else kind):
// the value it holds now.
package holders

class NodeInnerState(var value: Any?)
