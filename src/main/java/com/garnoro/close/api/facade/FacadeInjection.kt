/*
 * Each overload sets one facade's closerApiClient, so a facade's init can call graph.inject(this)
 * and reach the right overload by its static type. client() casts the graph to ComponentGraph, so
 * the graph must be that implementation. Each inject asks the provider again.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import di.CloseChannelGraph
import di.ComponentGraph

/*
 * Field injection of the Closer API facades from the SDK graph (what Dagger's members injectors do
 * for `CloseChannelController.graph.inject(this)`): each gets the graph's one CloserApiClient.
 */

private fun CloseChannelGraph.client(): CloserApiClient = (this as ComponentGraph).closerApiClientProvider.get()

/**
 * Kotlin picks the overload by the facade's static type, so each facade class needs its own line
 * here.
 */
internal fun CloseChannelGraph.inject(facade: PurchasedItemCollectionApiFacade) { facade.closerApiClient = client() }
internal fun CloseChannelGraph.inject(facade: ShopProductApiFacade) { facade.closerApiClient = client() }
internal fun CloseChannelGraph.inject(facade: ShowApiFacade) { facade.closerApiClient = client() }
internal fun CloseChannelGraph.inject(facade: SurveyApiFacade) { facade.closerApiClient = client() }
internal fun CloseChannelGraph.inject(facade: TimetableApiFacade) { facade.closerApiClient = client() }
internal fun CloseChannelGraph.inject(facade: ChatMessageApiFacade) { facade.closerApiClient = client() }
internal fun CloseChannelGraph.inject(facade: ChatApiFacade) { facade.closerApiClient = client() }
internal fun CloseChannelGraph.inject(facade: ImageApiFacade) { facade.closerApiClient = client() }
internal fun CloseChannelGraph.inject(facade: PaymentApiFacade) { facade.closerApiClient = client() }
