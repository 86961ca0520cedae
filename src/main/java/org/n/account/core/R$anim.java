package org.n.account.core;

/**
 * 模块里的一些 anim
 * 
 */
public final class R$anim {
}
