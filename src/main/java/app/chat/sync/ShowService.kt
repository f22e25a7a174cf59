package app.chat.sync

import app.chat.dao.ShowDao
import com.garnoro.close.api.facade.ShowApiFacade

/**
 * Holds the show DAO, the image store and the shows' API facade, as the chat's services reach the
 * stored shows through it.
 */
class ShowService(
    val showDao: ShowDao,
    val imageService: ImageService,
    val showApiFacade: ShowApiFacade
)
