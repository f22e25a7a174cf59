// Stand-in for the library-internal scope parameters (app/di/factories/LambdaProvider.kt kind 23).
package scoping

class ScopeFactoryParams
