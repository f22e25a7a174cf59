// Stand-in for the Play-services result status handed to a completion listener
// (app/shared/ParamsHolder.onComplete).
package requests

class RequestToken
