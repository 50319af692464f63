/*
 * Declares an empty final class with no members or behaviour.
 */
package kotlin.e.a;

public final class a {
}
