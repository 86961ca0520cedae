package org.obvabex.device;

/**
 * 模块里的一些 xml
 * 
 */
public final class R$xml {
}
