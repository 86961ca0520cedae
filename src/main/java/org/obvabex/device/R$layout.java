package org.obvabex.device;

/**
 * 模块里的一些 layout
 * 
 */
public final class R$layout {
}
