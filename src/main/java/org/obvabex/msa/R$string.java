package org.obvabex.msa;

/**
 * 模块里的一些 string
 * 
 */
public final class R$string {
}
