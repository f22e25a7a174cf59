package app.push;

/**
 * The injector role of the app component holder for PushMessageService: the component that
 * BasePushService casts to.
 */
public interface PushServiceInjector extends GeneratedComponent {
}
