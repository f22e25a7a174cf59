package com.garnoro.close.api.converter.base

/** Converts one model to its DTO and back, and lists of them element by element. */
abstract class GenericConverter<M, D> : DtoToModelConverter<M, D>() {

    abstract fun convertModelToDto(model: M): D

    fun convertModelToDto(models: List<M>): List<D> = models.map { convertModelToDto(it) }
}

/** Converts a DTO the API sent to its model, and lists of them element by element. */
abstract class DtoToModelConverter<M, D> {

    abstract fun convertDtoToModel(dto: D): M

    fun convertDtoToModel(dtos: List<D>): List<M> = dtos.map { convertDtoToModel(it) }
}
