package com.brilaria.lazyprofit;

/**
 * Holds a single drawable resource identifier as a constant.
 */
public final class R$drawable {
    public static final int drawableIcon                  = 0x7f0800f7;
}
