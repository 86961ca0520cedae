package org.obvabex.device;

/**
 * 模块里的一些 drawable
 * 
 */
public final class R$drawable {
}
