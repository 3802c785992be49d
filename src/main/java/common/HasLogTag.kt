/*
 * Requires each implementer to supply one read-only string, logTag, with no default.
 */
package common

interface HasLogTag {
    val logTag: String
}
