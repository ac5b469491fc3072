package com.zennebex.enterprise.util

/**
 * 当字符串为空时,返回默认的
 */
fun String?.orDefault(default: String = "--"): String = if (isNullOrBlank()) default else this
