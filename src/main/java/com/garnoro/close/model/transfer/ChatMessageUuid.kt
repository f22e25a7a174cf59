package com.garnoro.close.model.transfer

/** A chat message's uuid as the mark-as-received call sends it. */
class ChatMessageUuid(val uuid: String?)
