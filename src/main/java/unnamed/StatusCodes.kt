/*
 * Integer status codes kept as compile-time constants, with -1 for none; the shown code gives the
 * other values no meaning beyond their numbers.
 */
package unnamed

object StatusCodes {
    const val NONE = -1

    const val CODE_991 = 991
    const val CODE_981 = 981
    const val CODE_971 = 971
    const val CODE_961 = 961
    const val CODE_962 = 962
    const val CODE_211 = 211
    const val CODE_212 = 212
    const val CODE_213 = 213
    const val CODE_311 = 311
    const val CODE_312 = 312
    const val CODE_313 = 313
    const val CODE_314 = 314
    const val CODE_411 = 411
    const val CODE_412 = 412
    const val CODE_951 = 951
}
