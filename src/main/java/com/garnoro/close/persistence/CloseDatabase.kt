package com.garnoro.close.persistence

import X2.w_2

/**
 * The chat SDK's Room database (users, chats, messages, shows, the outgoing queue, purchases,
 * surveys, timetables); its DAOs are built on the generated CloseDatabase_Impl.
 */
abstract class CloseDatabase : w_2()
