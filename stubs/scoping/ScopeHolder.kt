// Stand-in for a library-internal scope holder (app/di/factories/LambdaProvider.kt kind 23).
package scoping

class ScopeHolder
