package org.n.account.core;

/**
 * 模块里的一些 attr
 * 
 */
public final class R$attr {
}
