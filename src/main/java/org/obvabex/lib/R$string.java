package org.obvabex.lib;

/**
 * 模块里的一些 string
 * 
 */
public final class R$string {
}
