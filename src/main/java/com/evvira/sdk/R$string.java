/*
 * Declares an empty final class holding no string constants here.
 */
package com.evvira.sdk;

public final class R$string {
}
