package app.camerax.support

import p0.q0
import p0.t0_2

/** A still-capture pipeline: a sets the flash mode, b submits capture requests, c gives the result handle at (index, number). */
interface l_2 {
    fun a(value: Int)

    fun c(first: Int, second: Int): y_2

    suspend fun b(list: List<q0>, mode: Int, options: t0_2?, variant: Int, flags: Int, extra: Int): List<Int>?
}
