package org.n.account.core;

/***
 * 字符串资源ID
 * 
 */
public final class R$string {
}
