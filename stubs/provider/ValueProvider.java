// Short name under which the chat SDK's generated Dagger code takes javax.inject.Provider;
// hands on to the real library type.
package provider;

@SuppressWarnings("rawtypes")
public interface ValueProvider extends javax.inject.Provider {
}
