package com.garnoro.close.application

import app.di.ChannelGraph
import di.ComponentGraph
import javax.inject.Provider

/* The chat queue's service holder as the queue runner service reads it from the SDK graph: its ChannelGraph side. */
internal val ComponentGraph.chatServiceHolderProvider: Provider<*> get() = (this as ChannelGraph).chatServiceHolderProvider
