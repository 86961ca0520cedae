package org.obvabex.msa;

/**
 * 模块里的一些 dimen
 * 
 */
public final class R$dimen {
}
