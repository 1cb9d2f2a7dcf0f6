package app.camerax.support

import p0.q0
import p0.t0_2

/** The plain capture pipeline: l is the flash mode; each submitted request is answered with its template. */
class o0_2 : l_2 {
    @JvmField
    var l = 0

    override fun a(value: Int) {
        l = value
    }

    override fun c(first: Int, second: Int): y_2 = y_2(this, first, second)

    override suspend fun b(list: List<q0>, mode: Int, options: t0_2?, variant: Int, flags: Int, extra: Int): List<Int>? {
        return list.map { it.c }
    }
}
