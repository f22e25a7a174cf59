package app.lambda

/**
 * The owner producers that LambdaSwitch's register cases (0 to 2) hand to the view-model lookup:
 * each gives the ViewModelStoreOwner (or its holder) the register screen's AuthViewModel lives in,
 * e.g. [RegisterDependencyProvider] for the activity and [RegisterViewModelProvider] for the
 * fragment.
 */
typealias MaterialRegisterProducer = () -> Any?
typealias RegisterActivityProducer = () -> Any?
typealias VeldezoRegisterProducer = () -> Any?
