package org.bridevo;

/**
 * 模块里的一些动画
 * 
 */
public final class R$anim {
}
