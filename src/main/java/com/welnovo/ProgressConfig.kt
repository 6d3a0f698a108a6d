/*
 * Holds one milestone entry's name and its day bounds.
 */
package com.welnovo

data class ProgressConfig(val name: String?, val days: List<Int>?)
