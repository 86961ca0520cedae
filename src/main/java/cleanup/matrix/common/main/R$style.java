/*
 * Declares an empty final class that has no fields or methods.
 */
package cleanup.matrix.common.main;

public final class R$style {

}
