package com.app.pepperfry.omnichannel.forms

import android.util.Patterns
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.PrimitiveExtensions
import com.app.pepperfry.user.account2.UserModel

/** Shared state of the consultation and studio forms: the prefilled user and the OTP-verified phone. */
abstract class OCFormsBaseVM : BaseViewModel() {

    var phoneVerified: Boolean = false
    var verifiedPhone: String? = ""

    val user: UserModel?
        get() = currentUser

    fun isValidName(name: String?): Boolean = !name.isNullOrBlank()

    fun isValidEmail(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidMobile(mobile: String?): Boolean = mobile != null && PrimitiveExtensions.isValidPhoneNumber(mobile)
}
