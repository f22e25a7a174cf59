/* Stand-in for the navigation library's back-stack-entry callback that app/lambda/LambdaSwitch (case 22) runs with an entry. */
package nav

import app.navigation.NavArgsHolder

fun interface NavArgsHandler {
    fun handle(entry: NavArgsHolder)
}
