package org.obvabex.device;

/**
 * 模块里的一些 style
 * 
 */
public final class R$style {
}
