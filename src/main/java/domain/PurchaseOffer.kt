package domain

/** The same relation under the facades' name: relation.PurchaseOffer. */
typealias PurchaseOffer = relation.PurchaseOffer
