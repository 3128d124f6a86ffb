/*
 * Empty package-private abstract base that MathUtils extends; it declares no members.
 */
package app.math;

abstract class MathBase {
}
