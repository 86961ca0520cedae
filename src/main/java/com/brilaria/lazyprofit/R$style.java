/*
 * Theme identifiers that VipBuyActivity chooses between in initData.
 */
package com.brilaria.lazyprofit;

public final class R$style {
    public static final int themeDefault       = 0x7f120149;
    public static final int themeTransparent   = 0x7f12024f;
}
