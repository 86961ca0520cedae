package org.n.account.core;

/**
 * 模块里的一些 layout
 * 
 */
public final class R$layout {
}
