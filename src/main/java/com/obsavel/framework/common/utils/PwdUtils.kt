/*
 * Checks a PIN: it must be non-null and, as a whole string, exactly PASSWORD_LENGTH digits 0-9, so
 * "1234" passes while "12345" and "12a4" fail.
 */
package com.obsavel.framework.common.utils

object PwdUtils {

    /** The private album's password is a phone-style PIN of this many digits. */
    const val PASSWORD_LENGTH = 4

    private val PIN = Regex("\\d{$PASSWORD_LENGTH}")

    @JvmStatic
    fun validatePhonePass(password: String?): Boolean = password != null && PIN.matches(password)
}
