// Stand-in for the defaults object that app/di/factories/LambdaProvider.kt kind 23 always passes.
package defaults

object RankingFilterDefaults
