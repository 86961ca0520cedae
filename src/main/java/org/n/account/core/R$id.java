/*
 * Declares an empty final class R$id with no fields or methods.
 */
package org.n.account.core;

public final class R$id {
}
