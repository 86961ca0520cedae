/*
 * Declares an empty final class R$integer with no fields or methods.
 */
package org.obvabex.device;

public final class R$integer {
}
