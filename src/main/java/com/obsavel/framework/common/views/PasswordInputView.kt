/*
 * An edit text set up at construction for masked numeric PIN entry, capped at the PIN length.
 */
package com.obsavel.framework.common.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.obsavel.framework.common.utils.PwdUtils

/**
 * The PIN field of the private album's login: digits only, at most the PIN's length, hidden.
 */
class PasswordInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // This replaces any filters set from XML attributes. Typing past PASSWORD_LENGTH (4) is
        // blocked, but a shorter entry still has to be checked with validatePhonePass.
        filters = arrayOf(InputFilter.LengthFilter(PwdUtils.PASSWORD_LENGTH))
    }
}
