// Stand-in for the library-internal factory that app/di/factories/LambdaProvider.kt kind 23 builds
// from a scope holder, the ranking filter defaults and the scope parameters.
package paging

import defaults.RankingFilterDefaults
import scoping.ScopeFactoryParams
import scoping.ScopeHolder

class ProviderFactory(val holder: ScopeHolder, val defaults: RankingFilterDefaults, val params: ScopeFactoryParams)
