package org.n.account.core;

/**
 * 样式ID
 * 
 */
public final class R$style {
}
