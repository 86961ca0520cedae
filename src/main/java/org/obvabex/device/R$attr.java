/*
 * Declares an empty final class R$attr with no fields or methods.
 */
package org.obvabex.device;

public final class R$attr {
}
