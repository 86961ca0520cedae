package org.obvabex.device;

/**
 * 模块里的一些 string
 * 
 */
public final class R$string {
}
