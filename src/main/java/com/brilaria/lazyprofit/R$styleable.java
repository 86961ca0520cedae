/*
 * Declares an empty holder class with no styleable identifiers.
 */
package com.brilaria.lazyprofit;

public final class R$styleable {
}
