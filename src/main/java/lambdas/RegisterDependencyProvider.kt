package lambdas

/** The SportID register form's dependencies (0: analytics, other: the activity's view-model owner), under the name the form uses. */
typealias RegisterDependencyProvider = app.lambda.RegisterViewModelProvider
