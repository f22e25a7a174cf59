package app.chat.sync

import app.chat.dao.UserDao
import com.garnoro.close.api.facade.UserApiFacade

/**
 * Holds the user DAO, image service and user API facade.
 */
class UserRepository(private val userDao: UserDao, private val imageService: ImageService, private val userApiFacade: UserApiFacade)
