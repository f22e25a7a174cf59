// Stand-in for the Play-services pending-result completion listener implemented by
// app/shared/ParamsHolder.
package requests

interface RequestCleaner {
    fun onComplete(token: RequestToken)
}
