package com.app.pepperfry.gr.create

import android.text.Editable
import com.app.pepperfry.R
import com.app.pepperfry.util.watcher.SimpleTextWatcher
import com.google.android.material.textfield.TextInputLayout

class FirstSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        /**
         * Copies the first owner's name into the profile selected by isForMe, so the two profiles
         * keep separate input.
         */
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is ignored, so the stored value is left unchanged.
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            // An emptied field only overwrites a value that is not valid yet
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isNameValid(viewModel.forMe().firstOwner.name)) {
                    viewModel.forMe().firstOwner.name = tmp
                } else if (!viewModel.isNameValid(viewModel.forElse().firstOwner.name)) {
                    viewModel.forElse().firstOwner.name = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.forMe().firstOwner.name = tmp
            } else {
                viewModel.forElse().firstOwner.name = tmp
            }
        }
    }

    /**
     * Clears the name field's error as soon as the user types again.
     */
    class NameErrorWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val tmp = s.toString()
            if (tmp.isEmpty().not()) {
                // Hides the name error as soon as any character is typed; clearing the field
                // leaves the current error state unchanged.
                fragment.`_$_findCachedViewById`(R.id.layoutUserForm)!!
                    .findViewById<TextInputLayout>(
                        R.id.nameLayout
                    ).isErrorEnabled = false
            }
        }
    }

    class MobileErrorWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val tmp = s.toString()
            if (tmp.isEmpty().not()) {
                // Same as the name watcher: typing anything hides the mobile error, and an empty
                // field keeps it as it is.
                fragment.`_$_findCachedViewById`(R.id.layoutUserForm)!!.findViewById<TextInputLayout>(
                    R.id.mobileLayout
                ).isErrorEnabled = false
            }
        }
    }

    class EmailErrorWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val tmp = s.toString()
            if (tmp.isEmpty().not()) {
                // Typing anything hides the email error; an empty field does not change it.
                fragment.`_$_findCachedViewById`(R.id.layoutUserForm)!!
                    .findViewById<TextInputLayout>(
                        R.id.emailLayout
                    ).isErrorEnabled = false
            }
        }
    }

    /**
     * Keeps the first owner's email in step with the field, storing it in the profile chosen by
     * isForMe.
     */
    class SecondSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            // If the field is emptied, the stored email is cleared only when it does not already
            // pass isEmailValid, so a valid stored address survives the empty text.
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isEmailValid(viewModel.forMe().firstOwner.email)) {
                    viewModel.forMe().firstOwner.email = tmp
                } else if (!viewModel.isEmailValid(viewModel.forElse().firstOwner.email)) {
                    viewModel.forElse().firstOwner.email = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.forMe().firstOwner.email = tmp
            } else {
                viewModel.forElse().firstOwner.email = tmp
            }
        }
    }

    /**
     * Keeps the first owner's mobile in step with the field, storing it in the profile chosen by
     * isForMe.
     */
    class ThirdSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            // If the field is emptied, the stored mobile is cleared only when it fails
            // isMobileValid; a valid stored number is kept.
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isMobileValid(viewModel.forMe().firstOwner.mobile)) {
                    viewModel.forMe().firstOwner.mobile = tmp
                } else if (!viewModel.isMobileValid(viewModel.forElse().firstOwner.mobile)) {
                    viewModel.forElse().firstOwner.mobile = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.forMe().firstOwner.mobile = tmp
            } else {
                viewModel.forElse().firstOwner.mobile = tmp
            }
        }
    }

    class FirstAltSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            // Writes to secondOwner instead of firstOwner. An emptied field clears the stored name
            // only when it fails isNameValid.
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isNameValid(viewModel.forMe().secondOwner.name)) {
                    viewModel.forMe().secondOwner.name = tmp
                } else if (!viewModel.isNameValid(viewModel.forElse().secondOwner.name)) {
                    viewModel.forElse().secondOwner.name = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.forMe().secondOwner.name = tmp
            } else {
                viewModel.forElse().secondOwner.name = tmp
            }
        }
    }

    class SecondAltSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            // Writes to secondOwner. An emptied field clears the stored email only when it fails
            // isEmailValid.
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isEmailValid(viewModel.forMe().secondOwner.email)) {
                    viewModel.forMe().secondOwner.email = tmp
                } else if (!viewModel.isEmailValid(viewModel.forElse().secondOwner.email)) {
                    viewModel.forElse().secondOwner.email = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.forMe().secondOwner.email = tmp
            } else {
                viewModel.forElse().secondOwner.email = tmp
            }
        }
    }

    class ThirdAltSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            // Writes to secondOwner. An emptied field clears the stored mobile only when it fails
            // isMobileValid.
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isMobileValid(viewModel.forMe().secondOwner.mobile)) {
                    viewModel.forMe().secondOwner.mobile = tmp
                } else if (!viewModel.isMobileValid(viewModel.forElse().secondOwner.mobile)) {
                    viewModel.forElse().secondOwner.mobile = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.forMe().secondOwner.mobile = tmp
            } else {
                viewModel.forElse().secondOwner.mobile = tmp
            }
        }
    }
