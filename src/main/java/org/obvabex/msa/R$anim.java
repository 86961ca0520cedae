package org.obvabex.msa;

/**
 * 模块里的一些 anim
 * 
 */
public final class R$anim {
}
