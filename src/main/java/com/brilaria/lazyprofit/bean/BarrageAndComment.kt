/*
 * Immutable holder of avatar, name and content strings, kept intact under code shrinking by @Keep.
 */
package com.brilaria.lazyprofit.bean

import androidx.annotation.Keep

@Keep
data class BarrageAndComment(
    val avatar: String,
    val name: String,
    val content: String
)
