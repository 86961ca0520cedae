package org.n.account.core;

/**
 * 模块里的一些 bool
 * 
 */
public final class R$bool {
}
