/*
 * Declares an empty final class R$attr with no fields or methods.
 */
package org.bridevo;

public final class R$attr {
}
