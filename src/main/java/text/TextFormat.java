/*
 * Joins three strings through a StringBuilder presized to the given capacity, and a null part is
 * appended as "null".
 */
package text;

public final class TextFormat {

    public static String concat(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity)
                .append(first).append(second).append(third)
                .toString();
    }
}
