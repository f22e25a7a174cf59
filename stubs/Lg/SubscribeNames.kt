/*
 * Short (minified) names under which the Plus subscribe screen (TracxPlusSubscribeFragment) names
 * its view model and navigation arguments: the classes app.billing.ui.SubscribeViewModel and
 * app.billing.ui.TracxPlusSubscribeFragmentArgs, so type aliases of them.
 */
package Lg

typealias SubscribeViewModel = app.billing.ui.SubscribeViewModel

typealias TracxPlusSubscribeFragmentArgs = app.billing.ui.TracxPlusSubscribeFragmentArgs
