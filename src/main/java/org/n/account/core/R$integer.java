package org.n.account.core;

/**
 * 模块里的一些 integer
 * 
 */
public final class R$integer {
}
