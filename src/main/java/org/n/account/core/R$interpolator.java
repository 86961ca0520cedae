package org.n.account.core;

/**
 * 模块里的一些 interpolator
 * 
 */
public final class R$interpolator {
}
