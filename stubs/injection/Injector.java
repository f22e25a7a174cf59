// Short name under which the chat SDK's generated member injectors implement Dagger's
// dagger.MembersInjector; hands on to the real library type.
package injection;

@SuppressWarnings("rawtypes")
public interface Injector extends dagger.MembersInjector {
}
