package providers;

import database.RoomDatabase;
import di.ServiceProvider;
import kotlin.jvm.functions.Function0;

/**
 * The type converter a DAO's lazy field asks for by index: the same index table as
 * di.ServiceProvider (14 and 17 give the GenderConverter, the others the AppConverters), which it
 * hands on to.
 */
public final class ConverterProvider implements Function0<Object> {
    private final ServiceProvider provider;

    public ConverterProvider(RoomDatabase database, int index) {
        this.provider = new ServiceProvider(database, index);
    }

    // The DAOs hand the database under its short name X2.w_2
    public ConverterProvider(X2.w_2 database, int index) {
        this.provider = new ServiceProvider(database, index);
    }

    @Override
    public Object invoke() {
        return provider.invoke();
    }
}
