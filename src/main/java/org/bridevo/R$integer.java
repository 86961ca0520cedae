/*
 * Declares an empty final class R$integer with no fields or methods.
 */
package org.bridevo;

public final class R$integer {
}
