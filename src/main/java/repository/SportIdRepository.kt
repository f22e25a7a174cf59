package repository

/** The SportID account repository, under the name the image view model imports. */
typealias SportIdRepository = app.auth3.AuthRepository
