package androidx.navigation;

/**
 * Finishes a log tag: the builder's prefix followed by the class's simple name.
 */
public final class a_2 {
    private a_2() {
    }

    public static String a(Class<?> c, StringBuilder sb) {
        return sb.append(c.getSimpleName()).toString();
    }
}
