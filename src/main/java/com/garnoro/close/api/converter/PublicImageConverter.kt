package com.garnoro.close.api.converter

import app.image.ImageKey
import app.model.ImageType
import app.model.PublicImageEntity
import com.garnoro.close.api.dto.PublicImageDto

/** The images of a chat message, keyed by the message's uuid. */
internal object PublicImageConverter {

    fun convertDtoToModel(dtos: List<PublicImageDto>, messageUuid: String): List<PublicImageEntity> =
        dtos.map { dto ->
            PublicImageEntity(ImageKey(ImageType.CHAT_MESSAGE, messageUuid), dto.url, dto.width, dto.height, dto.format)
        }
}
