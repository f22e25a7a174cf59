/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). f_2 = DeserializedDescriptorResolver / class-data finder: c() its components (c = the deserialization configuration), g(found) the class data of a found binary class.
 */
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public class f_2 {
    public static final class Components {
        public final Object c;

        public Components(Object c) {
            this.c = c;
        }
    }

    private final Components components;

    public f_2(Object configuration) {
        this.components = new Components(configuration);
    }

    public Components c() {
        return components;
    }

    public app.classdata.ClassDataEntry g(app.lookup.BinaryClass found) {
        return new app.classdata.ClassDataEntry(found.klass, found);
    }
}
