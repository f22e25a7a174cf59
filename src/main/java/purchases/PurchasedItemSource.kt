package purchases

/** Where the purchases list loads its collections from: the purchased-item service. */
class PurchasedItemSource(val repository: repositories.PurchasedItemRepository)
