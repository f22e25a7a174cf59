/* A dependency handed out as it was provided (app/text/MultiActionFunction.kt kind 17 returns it). */
package provided

interface ProvidedDependency
