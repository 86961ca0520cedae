/*
 * Declares an empty final class R$style with no fields or methods.
 */
package org.obvabex.lib;

public final class R$style {
}
