package com.av.sign.utils;

/**
 * Declares an empty final class with no string constants defined.
 */
public final class R$string {
}
