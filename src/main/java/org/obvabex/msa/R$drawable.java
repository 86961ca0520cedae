package org.obvabex.msa;

/**
 * 模块里的一些 drawable
 * 
 */
public final class R$drawable {
}
