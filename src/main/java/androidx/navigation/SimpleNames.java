package androidx.navigation;

/**
 * Finishes a log tag: the builder's prefix followed by the class's simple name.
 */
public final class SimpleNames {
    private SimpleNames() {
    }

    public static String appendTo(Class<?> c, StringBuilder sb) {
        // The given builder is changed in place; prefix "Tag_" with class Foo gives "Tag_Foo".
        return sb.append(c.getSimpleName()).toString();
    }
}
