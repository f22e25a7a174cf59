/*
 * Stand-in name: the short (minified) name under which the chat SDK's hand-written Dagger
 * factories (ApiFacadeFactory, OnboardingFactory, ChannelManagerFactory, AppComponent's providers)
 * implement the served Dagger library's Factory. c_2 = dagger.internal.Factory of any object.
 */
package dagger.internal;

public interface c_2 extends Factory<Object> {
}
