package org.bridevo;

/**
 * 模块里的drawable
 * 
 */
public final class R$drawable {
}
