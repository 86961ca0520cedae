package org.n.account.core;

/**
 * 模块里的一些 color
 * 
 */
public final class R$color {
}
