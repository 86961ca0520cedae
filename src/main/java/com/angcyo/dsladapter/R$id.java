/*
 * Declares an empty final class; no identifiers are defined here.
 */
package com.angcyo.dsladapter;

public final class R$id {
}
