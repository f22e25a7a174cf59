package com.garnoro.close.ui.chat

import purchase.ChatMessageWrapper
import relation.PurchaseOffer

/** A message's purchased-item collection's items as the chat screen reads them off the offer the chat list holds. */
@Suppress("UNCHECKED_CAST")
internal val PurchaseOffer.items: List<ChatMessageWrapper>
    get() = purchasedItems as List<ChatMessageWrapper>
