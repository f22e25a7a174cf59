/*
 * Flattens one translation DTO into a list with one EventTypeTranslationEntity per translation
 * entry, each repeating the DTO's type. For example, a type with two label and translation pairs
 * gives two entities sharing that type. An empty translations list gives an empty result.
 */
package com.garnoro.close.api.converter

import app.model.EventTypeTranslationEntity
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.EventTypeTranslationDto

internal object EventTypeTranslationConverter : DtoToModelConverter<List<EventTypeTranslationEntity>, EventTypeTranslationDto>() {

    override fun convertDtoToModel(dto: EventTypeTranslationDto): List<EventTypeTranslationEntity> {
        val eventTypeTranslation = mutableListOf<EventTypeTranslationEntity>()

        // Entities keep the order of the translations list.
        dto.translations.forEach { item ->
            eventTypeTranslation.add(
                EventTypeTranslationEntity(
                    dto.type,
                    item.label,
                    item.translation
                )
            )
        }

        return eventTypeTranslation
    }
}
