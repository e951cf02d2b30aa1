/*
 * Drives the owner-details step of the gift registry form: the user's own name, email and mobile,
 * up to two co-owners, and, in the for-someone-else mode, a recipient. The field data lives in the
 * shared CreateGrViewModel. It keeps separate co-owner slots for the two modes (ownersForMe and
 * ownersForElse), and the isForMe flag picks which slots the screen and the text watchers at the
 * bottom read and write. The switch and refresh methods redraw the form, detail and add rows only
 * from those slots, so a slot must be updated before they run. Save and next rebuilds
 * registry.members from the slots, checking each non-empty one, adds the user's own member last
 * and opens CreateGrStepFragment. onResume does the reverse: it loads registry.members back into
 * the slots before redrawing.
 */
package com.app.pepperfry.gr.create

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.clearText
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.setBackgroundResource
import com.app.pepperfry.base.util.setImageResource
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.viewmodel.GrViewModels
import com.app.pepperfry.giftregistry.model.GrUserModel
import com.app.pepperfry.giftregistry.model.RegistryMemberModel
import com.app.pepperfry.gr.create.model.hasAnyFieldEmpty
import com.app.pepperfry.gr.create.model.isEmpty
import com.app.pepperfry.user.account.listener.LoadingCallback
import com.app.pepperfry.user.account.ui.CustomDialog
import com.app.pepperfry.widget.notice.NoticeBuilder
import com.google.android.material.textfield.TextInputLayout
import android.text.Editable
import com.app.pepperfry.util.watcher.SimpleTextWatcher
import com.app.pepperfry.base.requireView

class CreateGrMembersFragment : KBaseFragment<CreateGrViewModel>() {

    /**
     * Resolved on first use by casting the base class's view model, so it must not be read before
     * the base class has created it. It is internal so that the text watcher classes below, which
     * hold only the fragment, can read isForMe and write into the owner slots.
     */
    internal val viewModel: CreateGrViewModel by lazy { getBaseViewModel() as CreateGrViewModel }

    override fun getViewModelClass(): Class<CreateGrViewModel> = CreateGrViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory  =
        GrViewModels.CreateVmHolder.createVmFactory

    override fun createViewModel(): BaseViewModel = GrViewModels.CreateVmHolder.kBaseVm

    override fun getLayoutId(): Int = R.layout.fragment_create_gr_members

    /**
     * Runs once for each created view. It sets the title by edit mode, shows the user's own
     * details and registers every click listener and text watcher. The co-owner slots are not
     * drawn here: onResume, which follows, loads them from registry.members and redraws the rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)!!
        // The title switches to edit_registry when registry.isEdit is set, and to create_registry
        // otherwise.
        setupToolbarRes(
            toolbar,
            if (viewModel.registry.isEdit) R.string.edit_registry else R.string.create_registry,
            intArrayOf(R.id.cart, R.id.search)
        )
        showBackButton()

        setBackgroundResource(requireView().findViewById(R.id.line2)!!, R.drawable.bottom_line)
        setBackgroundResource(requireView().findViewById(R.id.circle2)!!, R.drawable.circle_red)
        requireView().findViewById<PfTextView>(R.id.tvYourName)?.text = viewModel.selfDetails.name
        requireView().findViewById<PfTextView>(R.id.tvYourEmail)?.text = viewModel.selfDetails.email
        // In edit mode the mobile comes from the first member whose userType is 1, and with no
        // such member tvMobile keeps its layout text. This branch leaves the mobile rows'
        // visibility alone; onResume sets it afterwards from selfDetails.mobile.
        if (viewModel.registry.isEdit) {
            val mine = viewModel.registry.members.firstOrNull { it.userType == 1 }
            if (mine != null) {
                requireView().findViewById<PfTextView>(R.id.tvMobile)?.text = mine.mobile
            }
        } else if (isNotNullOrEmpty(viewModel.selfDetails.mobile)) {
            requireView().findViewById<PfTextView>(R.id.tvMobile)?.text = viewModel.selfDetails.mobile
            requireView().findViewById<PfTextView>(R.id.tvAddMobile).hide()
            requireView().findViewById<LinearLayout>(R.id.layoutMobile).show()
        } else {
            requireView().findViewById<PfTextView>(R.id.tvAddMobile).show()
            requireView().findViewById<LinearLayout>(R.id.layoutMobile).hide()
        }

        // Each switch label selects a mode and redraws the co-owner area from that mode's own
        // slots. Entries made in one mode are therefore kept while the other mode is shown.
        requireView().findViewById<PfTextView>(R.id.switchForMe)?.setOnClickListener { showForMeSwitch() }
        requireView().findViewById<PfTextView>(R.id.switchForElse)?.setOnClickListener { showForElseSwitch() }
        // Toggles the first co-owner form. Opening it clears the three error texts, scrolls to the
        // form, flips the icon to the minus drawable and refills the form from the first slot of
        // the current mode. Closing goes through refreshFirstCoOwner, which collapses the form
        // only when the slot is empty or passes validation. A half-filled, invalid slot therefore
        // keeps the form open with its errors showing.
        requireView().findViewById<ImageView>(R.id.ivAddFirstCoOwner)?.setOnClickListener {
            val form = requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)
            if (form?.visibility == View.GONE) {
                requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm).show()
                requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.emailLayout)?.error = ""
                requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.nameLayout)?.error = ""
                requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.mobileLayout)?.error = ""
                // post defers the scroll until after the form that was just made visible has been
                // laid out. Its bottom then holds the laid-out position, which is used as the
                // scroll distance.
                requireView().findViewById<ScrollView>(R.id.scrollView)?.post { requireView().findViewById<ScrollView>(R.id.scrollView)?.smoothScrollBy(0, requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.bottom!!) }
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddFirstCoOwner)!!, R.drawable.substract_icon)
                // fillFirstCoOwnerForm goes through setText, which fires the first-slot watchers.
                // They write the same values back into the slot of the mode that isForMe names, so
                // the mode and the slot picked here must agree.
                if (viewModel.isForMe) {
                    fillFirstCoOwnerForm(viewModel.ownersForMe.firstCoOwner)
                } else {
                    fillFirstCoOwnerForm(viewModel.ownersForElse.firstCoOwner)
                }
                // While the form is open, the first row stays visible without its detail line, and
                // the second co-owner row is offered in its add state.
                requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).show()
                requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).hide()
                requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).show()
                requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).show()
                requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).hide()
            } else {
                refreshFirstCoOwner()
            }
        }
        // Toggles the second co-owner form, but opens it only after the first co-owner of the
        // current mode passes validation. A failing check leaves this form closed and puts the
        // error texts on the first form instead.
        requireView().findViewById<ImageView>(R.id.ivAddSecondCoOwner)?.setOnClickListener {

            val form = requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)
            if (form?.visibility == View.GONE) {
                // The validator is picked by mode, so only the first slot of the active mode is
                // checked, never the other mode's.
                if (if (viewModel.isForMe) validateOwnerForMe() else validateOwnerForElse()) {
                    requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm).show()
                    // This is the same deferred scroll as for the first form, here to the second
                    // form's bottom.
                    requireView().findViewById<ScrollView>(R.id.scrollView)?.post { requireView().findViewById<ScrollView>(R.id.scrollView)?.smoothScrollBy(0, requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.bottom!!) }
                    setImageResource(requireView().findViewById<ImageView>(R.id.ivAddSecondCoOwner)!!, R.drawable.substract_icon)
                    if (viewModel.isForMe) {
                        val second = viewModel.ownersForMe.secondCoOwner
                        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.userNameEdit)?.setText(second.name)
                        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.emailEdit)?.setText(second.email)
                        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.mobileEdit)?.setText(second.mobile)
                    } else {
                        val second = viewModel.ownersForElse.secondCoOwner
                        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.userNameEdit)?.setText(second.name)
                        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.emailEdit)?.setText(second.email)
                        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.mobileEdit)?.setText(second.mobile)
                    }
                }
                // These two steps run whether or not validation passed, so the second row is shown
                // in its non-detail state either way.
                requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).show()
                requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).hide()
            } else {
                // Closing collapses the form through refreshSecondCoOwner and then resets this
                // icon to the add drawable. The reset happens even when the slot is invalid and
                // the form stays open.
                refreshSecondCoOwner()
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddSecondCoOwner)!!, R.drawable.add_icon)
            }
        }

        // Fades the add link to zero alpha. Only when the fade ends is the link hidden and the
        // mobile entry row shown.
        requireView().findViewById<PfTextView>(R.id.tvAddMobile)?.setOnClickListener { view ->
            view.animate().alpha(0f).withEndAction {
                view.hide()
                requireView().findViewById<LinearLayout>(R.id.layoutEnterMobile).show()
            }.start()
        }

        requireView().findViewById<PfTextView>(R.id.tvEditMobile)?.setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.layoutMobile).hide()
            requireView().findViewById<LinearLayout>(R.id.layoutEnterMobile).show()
            if (isNotNullOrEmpty(requireView().findViewById<PfEditText>(R.id.etEnterMobile)?.getTrimmedText())) requireView().findViewById<PfEditText>(R.id.etEnterMobile).setText(
                viewModel.selfDetails.mobile
            )
            viewModel.isEditingMobile = true
        }

        // Accepts the typed mobile only when isValidMobile passes on the trimmed text. In that
        // case it shows the number in tvMobile, stores it in selfDetails.mobile and clears
        // isEditingMobile, which Save and next checks before anything else. A failing number shows
        // tvMobileError and leaves the entry row open. The keyboard is hidden in both cases.
        requireView().findViewById<PfTextView>(R.id.tvDone)?.setOnClickListener {
            if (viewModel.isValidMobile(requireView().findViewById<PfEditText>(R.id.etEnterMobile)?.getTrimmedText())) {
                requireView().findViewById<LinearLayout>(R.id.layoutEnterMobile).hide()
                requireView().findViewById<LinearLayout>(R.id.layoutMobile).show()
                requireView().findViewById<PfTextView>(R.id.tvMobile)?.setText(requireView().findViewById<PfEditText>(R.id.etEnterMobile)?.getTrimmedText())
                requireView().findViewById<PfTextView>(R.id.tvMobileError).hide()
                viewModel.selfDetails.mobile = requireView().findViewById<PfEditText>(R.id.etEnterMobile)?.getTrimmedText()
                viewModel.isEditingMobile = false
            } else {
                requireView().findViewById<PfTextView>(R.id.tvMobileError).show()
            }
            KeyboardUtils.hideKeyboard(activity)
        }
        requireView().findViewById<PfTextView>(R.id.tvEditMobile)?.setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.layoutMobile).hide()
            requireView().findViewById<LinearLayout>(R.id.layoutEnterMobile).show()
            if (isNotNullOrEmpty(requireView().findViewById<PfEditText>(R.id.etEnterMobile)?.getTrimmedText())) requireView().findViewById<PfEditText>(R.id.etEnterMobile).setText(
                viewModel.selfDetails.mobile
            )
        }
        // Removing the first co-owner moves the second into its place and empties the second slot.
        // Example: first A and second B become first B and an empty second. With only A present,
        // both slots end up empty.
        requireView().findViewById<PfTextView>(R.id.tvFirstCoOwnerDelete)?.setOnClickListener {

            if (viewModel.isForMe) {
                viewModel.ownersForMe.firstCoOwner = viewModel.ownersForMe.secondCoOwner
                viewModel.ownersForMe.secondCoOwner = GrUserModel()
                val first = viewModel.ownersForMe.firstCoOwner
                // A filled first slot is shown as its detail row with the name, and an empty one
                // falls back to the add row.
                if (!isEmpty(first)) {
                    requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).show()
                    requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).hide()
                    requireView().findViewById<PfTextView>(R.id.tvFirstCoOwnerName)?.text = first.name
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).hide()
                    requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).show()
                }
                // With no first co-owner the add-second row is hidden, in line with the second
                // toggle, which opens only after a valid first. Otherwise the second row goes back
                // to its add state because its slot was just emptied.
                if (isEmpty(viewModel.ownersForMe.firstCoOwner)) requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).hide() else {
                    requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).hide()
                    requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).show()
                }
            } else {
                // The same shift runs on the for-else slots, with the same row updates.
                viewModel.ownersForElse.firstCoOwner = viewModel.ownersForElse.secondCoOwner
                viewModel.ownersForElse.secondCoOwner = GrUserModel()
                val first = viewModel.ownersForElse.firstCoOwner
                if (!isEmpty(first)) {
                    requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).show()
                    requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).hide()
                    requireView().findViewById<PfTextView>(R.id.tvFirstCoOwnerName)?.text = first.name
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).hide()
                    requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).show()
                }
                if (isEmpty(viewModel.ownersForElse.firstCoOwner)) requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).hide() else {
                    requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).hide()
                    requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).show()
                }
            }
        }
        // Empties only the second slot of the current mode and returns the second row to its add
        // state; the first co-owner is untouched.
        requireView().findViewById<PfTextView>(R.id.tvSecondCoOwnerDelete)?.setOnClickListener {
            if (viewModel.isForMe) viewModel.ownersForMe.secondCoOwner = GrUserModel() else viewModel.ownersForElse.secondCoOwner = GrUserModel()
            requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).hide()
            requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).show()
        }
        // Checking the surprise box sets giftSurprise at once. Unchecking asks for confirmation
        // first. onStart hides the second co-owner add row and form, empties
        // ownersForElse.secondCoOwner whatever the mode, and clears giftSurprise; onFinish ticks
        // the box again. Until a callback runs, the box shows unchecked while giftSurprise still
        // holds true.
        val chkCheckBox: AppCompatCheckBox = requireView().findViewById<View>(R.id.layoutCheckboxInfo)?.findViewById(R.id.chkGiftSurpriseCheckBox)!!
        chkCheckBox.setOnClickListener { v ->
            if (v is CheckBox) {
                val checked = v.isChecked

                if (checked) {
                    viewModel.giftSurprise = true
                } else {
                    val dialog: CustomDialog = CustomDialog.newDialog(
                        getString(R.string.please_note),
                        getString(R.string.gr_warning_delete_user),
                        false,
                        false,
                        getString(R.string.yes),
                        getString(R.string.no)
                    )
                    // The dialog is shown only when a fragment manager is attached. The listener
                    // is set after that check either way.
                    if (fragmentManager != null) dialog.show(fragmentManager!!, "creategr")
                    dialog.setDialogListener(object: LoadingCallback {
                        override fun onStart() {
                            requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).hide()
                            requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm).hide()
                            viewModel.ownersForElse.secondCoOwner = GrUserModel()
                            viewModel.giftSurprise = false
                        }

                        override fun onFinish() {
                            chkCheckBox.isChecked = true
                        }
                    })
                }
            }
        }
        // Shows the surprise_info text in a notice anchored to the info icon. The notice's arrow
        // is colored from color_de000000, resolved with the icon's context.
        requireView().findViewById<View>(R.id.layoutCheckboxInfo)?.findViewById<ImageView>(R.id.infoIcon)?.setOnClickListener {
            val noticeBuilder: NoticeBuilder = NoticeBuilder(requireView().findViewById<View>(R.id.layoutCheckboxInfo)?.findViewById<ImageView>(R.id.infoIcon))
                .setText(resources.getString(R.string.surprise_info))
                .setArrow()
                .build()
            noticeBuilder.setArrowColor(
                    ContextCompat.getColor(
                        requireView().findViewById<View>(R.id.layoutCheckboxInfo)?.findViewById<ImageView>(R.id.infoIcon)?.context!!,
                        R.color.color_de000000
                    )
                )
                .setTop()
                .setCenter()
                .setRounded()
                .show()
                .setOffset(48)
                .setAnimated()
                .show()
        }
        // Save and next does nothing else while the mobile is still being edited except show the
        // mobile error. Otherwise it rebuilds registry.members from the owner slots of the current
        // mode. It opens the next step only if every non-empty slot validates and the user's own
        // details are complete.
        requireView().findViewById<PfTextView>(R.id.btnSaveNext)?.setOnClickListener {
            if (viewModel.isEditingMobile) {
                requireView().findViewById<PfTextView>(R.id.tvMobileError).show()
                return@setOnClickListener
            } else requireView().findViewById<PfTextView>(R.id.tvMobileError).hide()
            val saveButton: PfTextView = requireView().findViewById(R.id.btnSaveNext)!!
            KeyboardUtils.hideKeyboardForView(saveButton.context, saveButton)
            // members is cleared before the rebuild, so an early return below leaves it holding
            // only the members added before the failing check. The next tap rebuilds the list from
            // scratch.
            viewModel.registry.members.clear()
            // userType: 1 = self, 2 = co-owner, 3 = recipient
            if (viewModel.isForMe) {
                // The analytics event is recorded before any validation, so every tap in this mode
                // is tracked, including taps where the save then stops.
                AnalyticsTracker.trackGiftRegistry(
                    "Create Registry Form",
                    "Owner Details | For Me",
                    "Create Registry - Step 2"
                )
                viewModel.registry.forMe = true
                val first = viewModel.ownersForMe.firstCoOwner
                // Empty slots are skipped rather than validated, which makes co-owners optional. A
                // non-empty slot must pass every field check, or the handler returns at once with
                // errors on its form.
                if (!isEmpty(first)) {
                    if (!validateOwnerForMe()) return@setOnClickListener
                    // toSavedMember builds a new member, and strings cannot change, so later edits
                    // to the slot do not alter the saved entry.
                    val member = toSavedMember(first)
                    member.userType = 2
                    viewModel.registry.members.add(member)
                }
                val second = viewModel.ownersForMe.secondCoOwner
                if (!isEmpty(second)) {
                    // The second slot is checked only after the first has passed or was empty, so
                    // at most one co-owner form shows errors per tap.
                    if (!validateSecondOwnerForMe()) return@setOnClickListener
                    val member = toSavedMember(second)
                    member.userType = 2
                    viewModel.registry.members.add(member)
                }
            } else {
                AnalyticsTracker.trackGiftRegistry(
                    "Create Registry Form",
                    "Owner Details | For Someone Else",
                    "Create Registry - Step 2"
                )
                viewModel.registry.forMe = false
                // keepSurprise is copied before the recipient check, so it is set even when that
                // check fails.
                viewModel.registry.keepSurprise = viewModel.giftSurprise
                // The recipient is read from its form into recipentDetail here, because no watcher
                // stores those fields. It is then added first, with userType 3.
                if (!saveUserFormAndValidate()) return@setOnClickListener
                // member is reused as a variable, but each toSavedMember call returns a new
                // object, so the entries already added are not overwritten.
                var member = toSavedMember(viewModel.ownersForElse.recipentDetail)
                member.userType = 3
                viewModel.registry.members.add(member)
                val first = viewModel.ownersForElse.firstCoOwner
                if (!isEmpty(first)) {
                    if (!validateOwnerForElse()) return@setOnClickListener
                    member = toSavedMember(first)
                    member.userType = 2
                    viewModel.registry.members.add(member)
                }
                val second = viewModel.ownersForElse.secondCoOwner
                if (!isEmpty(second)) {
                    if (!validateSecondOwnerForElse()) return@setOnClickListener
                    member = toSavedMember(second)
                    member.userType = 2
                    viewModel.registry.members.add(member)
                }
            }
            // The user's own member is added last, and only when name, email and mobile are all
            // non-empty; otherwise tvMobileError shows and no navigation happens. Example: for
            // someone else, with one valid co-owner and complete own details, members ends as
            // recipient (3), co-owner (2), self (1).
            val mine = viewModel.selfDetails
            if (isNotNullOrEmpty(mine.name) && isNotNullOrEmpty(mine.email) && isNotNullOrEmpty(mine.mobile)) {
                val member = toSavedMember(viewModel.selfDetails)
                member.userType = 1
                viewModel.registry.members.add(member)
                requireView().findViewById<PfTextView>(R.id.tvMobileError).hide()
                Navigator.getInstance().addFragment(CreateGrStepFragment.newInstance(), true)
            } else {
                requireView().findViewById<PfTextView>(R.id.tvMobileError).show()
            }
        }
        // The recipient fields get only watchers that clear their error once text is typed;
        // saveUserFormAndValidate reads their text at save time. The three forms reuse the same
        // child ids, so each lookup is scoped to its container view.
        val layoutRecipientForm: View = requireView().findViewById<View>(R.id.layoutUserForm)!!
        val recipientNameEditText: PfEditText = layoutRecipientForm.findViewById<View>(R.id.userNameEdit) as PfEditText
        recipientNameEditText.addTextChangedListener(NameErrorWatcher(this))
        val layoutRecipientForm2: View = requireView().findViewById<View>(R.id.layoutUserForm)!!
        val recipientEmailEditText: PfEditText = layoutRecipientForm2.findViewById<View>(R.id.emailEdit) as PfEditText
        recipientEmailEditText.addTextChangedListener(EmailErrorWatcher(this))

        val layoutRecipientForm3: View = requireView().findViewById<View>(R.id.layoutUserForm)!!
        val recipientMobileEditText: PfEditText = layoutRecipientForm3.findViewById<View>(R.id.mobileEdit) as PfEditText
        recipientMobileEditText.addTextChangedListener(MobileErrorWatcher(this))

        // Each first co-owner field gets a watcher that writes it into firstCoOwner of the mode
        // that isForMe names, so the view model stays current as the user types.
        val layoutFirstCoOwnerForm: View = requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)!!
        val coOwnerNameEditText: PfEditText = layoutFirstCoOwnerForm.findViewById<View>(R.id.userNameEdit) as PfEditText
        coOwnerNameEditText.addTextChangedListener(FirstSlotTextWatcher(this))

        val layoutFirstCoOwnerForm2: View = requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)!!
        val coOwnerEmailEditText: PfEditText = layoutFirstCoOwnerForm2.findViewById<View>(R.id.emailEdit) as PfEditText
        coOwnerEmailEditText.addTextChangedListener(SecondSlotTextWatcher(this))
        val layoutFirstCoOwnerForm3: View = requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)!!
        val coOwnerMobileEditText: PfEditText = layoutFirstCoOwnerForm3.findViewById<View>(R.id.mobileEdit) as PfEditText
        coOwnerMobileEditText.addTextChangedListener(ThirdSlotTextWatcher(this))
        // The second co-owner form gets the Alt watchers, which write into secondCoOwner in the
        // same way.
        val formSecondCoOwner: View = requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)!!
        val coOwnerNameEditText2: PfEditText = formSecondCoOwner.findViewById<View>(R.id.userNameEdit) as PfEditText
        coOwnerNameEditText2.addTextChangedListener(FirstAltSlotTextWatcher(this))
        val formSecondCoOwner2: View = requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)!!
        val coOwnerEmailEditText2: PfEditText = formSecondCoOwner2.findViewById<View>(R.id.emailEdit) as PfEditText
        coOwnerEmailEditText2.addTextChangedListener(SecondAltSlotTextWatcher(this))
        val formSecondCoOwner3: View = requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)!!
        val coOwnerMobileEditText2: PfEditText = formSecondCoOwner3.findViewById<View>(R.id.mobileEdit) as PfEditText
        coOwnerMobileEditText2.addTextChangedListener(ThirdAltSlotTextWatcher(this))

        // In edit mode for someone else, the saved keepSurprise is put back on the box. Setting
        // isChecked in code does not call the click listener, so no confirmation dialog appears.
        if (viewModel.registry.isEdit && viewModel.registry.forMe == false && viewModel.registry.keepSurprise != null) {
            val cNameCheckBox: AppCompatCheckBox = requireView().findViewById<View>(R.id.layoutCheckboxInfo)?.findViewById(R.id.chkGiftSurpriseCheckBox)!!
            cNameCheckBox.isChecked = viewModel.registry.keepSurprise!!
        }
    }

    /**
     * Switches to for-me mode and redraws both co-owner rows from ownersForMe. isForMe is set
     * before clearFirstAndSecondForms because that method, and the refresh methods it calls, read
     * the flag to pick the slot.
     */
    private fun showForMeSwitch() {
        requireView().findViewById<PfTextView>(R.id.switchForMe)?.setBackgroundResource(R.drawable.bg_left_switch_dark)
        requireView().findViewById<PfTextView>(R.id.switchForElse)?.setBackgroundResource(R.drawable.bg_right_switch_light)
        requireView().findViewById<PfTextView>(R.id.switchForMe)?.setTextColor(ContextCompat.getColor(requireView().findViewById<PfTextView>(R.id.switchForMe)?.context!!, R.color.white))
        requireView().findViewById<PfTextView>(R.id.switchForElse)?.setTextColor(ContextCompat.getColor(requireView().findViewById<PfTextView>(R.id.switchForMe)?.context!!, R.color.colorAccent))
        requireView().findViewById<LinearLayout>(R.id.layoutRecipientForm).hide()
        viewModel.isForMe = true
        var canAddSecond = true
        clearFirstAndSecondForms()
        requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).hide()
        requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).show()
        // The first slot has three cases. If isEmpty holds, the form is hidden and no second
        // co-owner can be added. If some but not all fields are filled, the form reopens with the
        // stored values and the minus icon. If every field is filled, the detail row is shown.
        if (hasAnyFieldEmpty(viewModel.ownersForMe.firstCoOwner)) {
            if (isEmpty(viewModel.ownersForMe.firstCoOwner)) {
                requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm).hide()
                canAddSecond = false
            } else {
                fillFirstCoOwnerForm(viewModel.ownersForMe.firstCoOwner)
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddFirstCoOwner)!!, R.drawable.substract_icon)
                requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm).show()
                requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).show()
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).show()
            requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).hide()
            setImageResource(requireView().findViewById<ImageView>(R.id.ivAddFirstCoOwner)!!, R.drawable.add_icon)
        }
        // A stored second co-owner is shown as its detail row. Without one, the add row is offered
        // only when the first slot allowed it; otherwise the add-second row is hidden.
        if (!isEmpty(viewModel.ownersForMe.secondCoOwner)) {
            requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).show()
            requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).hide()
            requireView().findViewById<PfTextView>(R.id.tvSecondCoOwnerName)?.text = viewModel.ownersForMe.secondCoOwner.name
        } else if (canAddSecond) {
            requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).hide()
            requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).show()
            setImageResource(requireView().findViewById<ImageView>(R.id.ivAddSecondCoOwner)!!, R.drawable.add_icon)
        } else {
            requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).hide()
        }
    }

    /**
     * Switches to for-else mode, shows the recipient form and redraws the co-owner rows from
     * ownersForElse. Unlike the for-me switch, any non-empty first slot is shown as a detail row,
     * whether or not it is complete.
     */
    private fun showForElseSwitch() {
        requireView().findViewById<PfTextView>(R.id.switchForMe)?.setBackgroundResource(R.drawable.bg_left_switch_light)
        requireView().findViewById<PfTextView>(R.id.switchForElse)?.setBackgroundResource(R.drawable.bg_right_switch_dark)
        requireView().findViewById<PfTextView>(R.id.switchForMe)?.setTextColor(ContextCompat.getColor(requireView().findViewById<PfTextView>(R.id.switchForMe)?.context!!, R.color.colorAccent))
        requireView().findViewById<PfTextView>(R.id.switchForElse)?.setTextColor(ContextCompat.getColor(requireView().findViewById<PfTextView>(R.id.switchForElse)?.context!!, R.color.white))
        requireView().findViewById<LinearLayout>(R.id.layoutRecipientForm).show()
        // canAddSecond starts false here, the reverse of the for-me switch, and only a stored
        // first co-owner sets it.
        var canAddSecond = false
        viewModel.isForMe = false
        clearFirstAndSecondForms()
        if (!isEmpty(viewModel.ownersForElse.firstCoOwner)) {
            requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).show()
            requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).hide()
            requireView().findViewById<PfTextView>(R.id.tvFirstCoOwnerName)?.text = viewModel.ownersForElse.firstCoOwner.name
            canAddSecond = true
            requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).show()
        } else {
            requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).hide()
            requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).show()
        }
        if (!isEmpty(viewModel.ownersForElse.secondCoOwner)) {
            requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).show()
            requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).hide()
            requireView().findViewById<PfTextView>(R.id.tvSecondCoOwnerName)?.text = viewModel.ownersForElse.secondCoOwner.name
        } else if (canAddSecond) {
            requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).hide()
            requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).show()
            setImageResource(requireView().findViewById<ImageView>(R.id.ivAddSecondCoOwner)!!, R.drawable.add_icon)
        } else {
            requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).hide()
        }
    }

    /**
     * Loads a model into the first co-owner form. setText fires that form's watchers, which copy
     * each value back into firstCoOwner of the current mode.
     */
    private fun fillFirstCoOwnerForm(userDetails: GrUserModel) {
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<PfEditText>(R.id.userNameEdit)?.setText(userDetails.name)
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<PfEditText>(R.id.emailEdit)?.setText(userDetails.email)
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<PfEditText>(R.id.mobileEdit)?.setText(userDetails.mobile)
    }

    /**
     * When registry.forMe is set, the slots of the saved mode are rebuilt from registry.members
     * and the matching switch redraws the rows; when forMe is null, the slots are left as they
     * are. The user's detail and mobile rows are then redrawn, and a stored recipient is put back
     * into its form.
     */
    override fun onResume() {
        super.onResume()
        val forMe = viewModel.registry.forMe
        if (forMe != null) {
            if (forMe) {
                viewModel.ownersForMe.firstCoOwner = GrUserModel()
                viewModel.ownersForMe.secondCoOwner = GrUserModel()
                // The first userType 2 member fills the first slot and every later one goes to the
                // second, so with three co-owners the third overwrites the second. Example:
                // members [self, A, B] gives first A, second B, and own details taken from the
                // userType 1 entry.
                var first = true
                for (member: RegistryMemberModel in viewModel.registry.members) {
                    if (member.userType == 2) {
                        if (first) {
                            viewModel.ownersForMe.firstCoOwner.name = member.name.toString()
                            viewModel.ownersForMe.firstCoOwner.email = member.email.toString()
                            viewModel.ownersForMe.firstCoOwner.mobile = member.mobile.toString()
                            refreshFirstCoOwner()
                        } else {
                            viewModel.ownersForMe.secondCoOwner.name = member.name.toString()
                            viewModel.ownersForMe.secondCoOwner.email = member.email.toString()
                            viewModel.ownersForMe.secondCoOwner.mobile = member.mobile.toString()
                            refreshSecondCoOwner()
                        }
                        first = false
                    } else if (member.userType == 1) {
                        viewModel.selfDetails.name = member.name.toString()
                        viewModel.selfDetails.email = member.email.toString()
                        viewModel.selfDetails.mobile = member.mobile.toString()
                    }
                }
                showForMeSwitch()
            } else {
                // The for-else pass works the same way and also restores the recipient from the
                // userType 3 member; members of any other type are skipped.
                viewModel.ownersForElse.firstCoOwner = GrUserModel()
                viewModel.ownersForElse.secondCoOwner = GrUserModel()
                var first = true
                for (member: RegistryMemberModel in viewModel.registry.members) {
                    if (member.userType == 2) {
                        if (first) {
                            viewModel.ownersForElse.firstCoOwner.name = member.name.toString()
                            viewModel.ownersForElse.firstCoOwner.email = member.email.toString()
                            viewModel.ownersForElse.firstCoOwner.mobile = member.mobile.toString()
                            refreshFirstCoOwner()
                        } else {
                            viewModel.ownersForElse.secondCoOwner.name = member.name.toString()
                            viewModel.ownersForElse.secondCoOwner.email = member.email.toString()
                            viewModel.ownersForElse.secondCoOwner.mobile = member.mobile.toString()
                            refreshSecondCoOwner()
                        }
                        first = false
                    } else if (member.userType == 3) {
                        viewModel.ownersForElse.recipentDetail.name = member.name.toString()
                        viewModel.ownersForElse.recipentDetail.email = member.email.toString()
                        viewModel.ownersForElse.recipentDetail.mobile = member.mobile.toString()
                    } else if (member.userType == 1) {
                        viewModel.selfDetails.name = member.name.toString()
                        viewModel.selfDetails.email = member.email.toString()
                        viewModel.selfDetails.mobile = member.mobile.toString()
                    }
                }
                showForElseSwitch()
            }
        }
        // These rows are set again from selfDetails, which the loop above may have replaced. The
        // mobile rule here also overrides the edit-mode branch in onViewCreated.
        requireView().findViewById<PfTextView>(R.id.tvYourName)?.text = viewModel.selfDetails.name
        requireView().findViewById<PfTextView>(R.id.tvYourEmail)?.text = viewModel.selfDetails.email
        if (isNotNullOrEmpty(viewModel.selfDetails.mobile)) {
            requireView().findViewById<PfTextView>(R.id.tvMobile)?.text = viewModel.selfDetails.mobile
            requireView().findViewById<PfTextView>(R.id.tvAddMobile).hide()
            requireView().findViewById<LinearLayout>(R.id.layoutMobile).show()
        } else {
            requireView().findViewById<PfTextView>(R.id.tvAddMobile).show()
            requireView().findViewById<LinearLayout>(R.id.layoutMobile).hide()
        }
        // A recipient's form is refilled. Unless the registry was saved as for-me, the switch then
        // runs for-me and then for-else, which leaves the screen in for-else mode.
        if (!isEmpty(viewModel.ownersForElse.recipentDetail)) {
            val recipient = viewModel.ownersForElse.recipentDetail
            requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<PfEditText>(R.id.userNameEdit)?.setText(recipient.name)
            requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<PfEditText>(R.id.emailEdit)?.setText(recipient.email)
            requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<PfEditText>(R.id.mobileEdit)?.setText(recipient.mobile)
            if (viewModel.registry.forMe != true) {
                showForMeSwitch()
                showForElseSwitch()
            }
        }
    }

    /**
     * Checks all three fields without stopping at the first failure, so every bad field gets its
     * message and every good one has its message cleared. Returns true only when all three pass.
     */
    private fun validateFirstCoOwnerForm(model: GrUserModel): Boolean {
        var isValid = true
        if (!viewModel.isValidName(model.name)) {
            requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.nameLayout)?.error = getString(R.string.error_name)
            isValid = false
        } else {
            // An empty string hides the message under the field.
            requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.nameLayout)?.error = ""
        }
        if (!viewModel.isValidEmail(model.email)) {
            requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.emailLayout)?.error = getString(R.string.error_email)
            isValid = false
        } else {
            requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.emailLayout)?.error = ""
        }
        if (!viewModel.isValidMobile(model.mobile)) {
            requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.mobileLayout)?.error = getString(R.string.error_mobile)
            isValid = false
        } else {
            requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.mobileLayout)?.error = ""
        }
        return isValid
    }

    /**
     * Checks the for-me first slot and shows the result on the first co-owner form.
     */
    private fun validateOwnerForMe(): Boolean {
        return validateFirstCoOwnerForm(viewModel.ownersForMe.firstCoOwner)
    }

    /**
     * Checks the for-else first slot and shows the result on the first co-owner form.
     */
    private fun validateOwnerForElse(): Boolean {
        return validateFirstCoOwnerForm(viewModel.ownersForElse.firstCoOwner)
    }

    /**
     * Collapses the first co-owner form when its slot allows it. In for-me mode, an empty slot
     * closes the form and hides the add-second row. A valid slot shows the detail row with the
     * name and offers a second co-owner. An invalid, non-empty slot changes nothing except the
     * error texts set by validation.
     */
    private fun refreshFirstCoOwner() {
        if (viewModel.isForMe) {
            if (isEmpty(viewModel.ownersForMe.firstCoOwner)) {
                requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm).hide()
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddFirstCoOwner)!!, R.drawable.add_icon)
                requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).hide()
            } else if (validateOwnerForMe()) {
                requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).show()
                requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).hide()
                requireView().findViewById<PfTextView>(R.id.tvFirstCoOwnerName)?.text = viewModel.ownersForMe.firstCoOwner.name
                requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm).hide()
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddFirstCoOwner)!!, R.drawable.add_icon)
                requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).show()
            }
        } else {
            // In for-else mode the empty check and the validation are separate ifs, so an empty
            // slot is validated too. If that validation passes, the add-second row stays hidden
            // and the form is closed again.
            if (isEmpty(viewModel.ownersForElse.firstCoOwner)) {
                requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm).hide()
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddFirstCoOwner)!!, R.drawable.add_icon)
                requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).hide()
            }
            if (validateOwnerForElse()) {
                if (!isEmpty(viewModel.ownersForElse.firstCoOwner)) {
                    requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwnerDetail).show()
                    requireView().findViewById<LinearLayout>(R.id.layoutFirstCoOwner).hide()
                    requireView().findViewById<PfTextView>(R.id.tvFirstCoOwnerName)?.text = viewModel.ownersForElse.firstCoOwner.name
                    requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).show()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutAddSecondCoOwner).hide()
                }
                requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm).hide()
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddFirstCoOwner)!!, R.drawable.add_icon)
            }
        }
    }

    /**
     * Runs the same three checks as validateFirstCoOwnerForm, with the messages drawn on the
     * second co-owner form.
     */
    private fun validateSecondCoOwnerForm(model: GrUserModel): Boolean {
        var isValid = true
        if (!viewModel.isValidName(model.name)) {
            requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<TextInputLayout>(R.id.nameLayout)?.error = getString(R.string.error_name)
            isValid = false
        } else {
            requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<TextInputLayout>(R.id.nameLayout)?.error = ""
        }
        if (!viewModel.isValidEmail(model.email)) {
            requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<TextInputLayout>(R.id.emailLayout)?.error = getString(R.string.error_email)
            isValid = false
        } else {
            requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<TextInputLayout>(R.id.emailLayout)?.error = ""
        }
        if (!viewModel.isValidMobile(model.mobile)) {
            requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<TextInputLayout>(R.id.mobileLayout)?.error = getString(R.string.error_mobile)
            isValid = false
        } else {
            requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<TextInputLayout>(R.id.mobileLayout)?.error = ""
        }
        return isValid
    }

    private fun validateSecondOwnerForMe(): Boolean {
        return validateSecondCoOwnerForm(viewModel.ownersForMe.secondCoOwner)
    }

    private fun validateSecondOwnerForElse(): Boolean {
        return validateSecondCoOwnerForm(viewModel.ownersForElse.secondCoOwner)
    }

    /**
     * Mirrors refreshFirstCoOwner for the second slot in both modes and leaves the add-second row
     * alone. An invalid, non-empty slot keeps its form open.
     */
    private fun refreshSecondCoOwner() {
        if (viewModel.isForMe) {
            if (isEmpty(viewModel.ownersForMe.secondCoOwner)) {
                requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm).hide()
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddFirstCoOwner)!!, R.drawable.add_icon)
            } else if (validateSecondOwnerForMe()) {
                requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).show()
                requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).hide()
                requireView().findViewById<PfTextView>(R.id.tvSecondCoOwnerName)?.text = viewModel.ownersForMe.secondCoOwner.name
                requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm).hide()
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddSecondCoOwner)!!, R.drawable.add_icon)
            }
        } else {
            if (isEmpty(viewModel.ownersForElse.secondCoOwner)) {
                requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm).hide()
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddFirstCoOwner)!!, R.drawable.add_icon)
            } else if (validateSecondOwnerForElse()) {
                requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwnerDetail).show()
                requireView().findViewById<LinearLayout>(R.id.layoutSecondCoOwner).hide()
                requireView().findViewById<PfTextView>(R.id.tvSecondCoOwnerName)?.text = viewModel.ownersForElse.secondCoOwner.name
                requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm).hide()
                setImageResource(requireView().findViewById<ImageView>(R.id.ivAddSecondCoOwner)!!, R.drawable.add_icon)
            }
        }
    }

    /**
     * Blanks the text, focus and error of every field in both co-owner forms. It then redraws both
     * rows from the view model slots, which the refresh methods read instead of the emptied
     * fields.
     */
    private fun clearFirstAndSecondForms() {
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<PfEditText>(R.id.userNameEdit)?.clearText()
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<PfEditText>(R.id.userNameEdit)?.clearFocus()
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.nameLayout)?.error = ""
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<PfEditText>(R.id.mobileEdit)?.clearText()
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<PfEditText>(R.id.mobileEdit)?.clearFocus()
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.mobileLayout)?.error = ""
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<PfEditText>(R.id.emailEdit)?.clearText()
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<PfEditText>(R.id.emailEdit)?.clearFocus()
        requireView().findViewById<View>(R.id.layoutFirstCoOwnerForm)?.findViewById<TextInputLayout>(R.id.emailLayout)?.error = ""
        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.userNameEdit)?.clearText()
        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.userNameEdit)?.clearFocus()
        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<TextInputLayout>(R.id.nameLayout)?.error = ""
        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.mobileEdit)?.clearText()
        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.mobileEdit)?.clearFocus()
        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<TextInputLayout>(R.id.mobileLayout)?.error = ""
        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.emailEdit)?.clearText()
        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<PfEditText>(R.id.emailEdit)?.clearFocus()
        requireView().findViewById<View>(R.id.layoutSecondCoOwnerForm)?.findViewById<TextInputLayout>(R.id.emailLayout)?.error = ""
        refreshFirstCoOwner()
        refreshSecondCoOwner()
    }

    /**
     * Copies the trimmed recipient fields into recipentDetail before checking them, so the model
     * holds what was typed even when validation fails. Each field is checked on its own and shows
     * or clears its own message; the result is true only if all three pass.
     */
    private fun saveUserFormAndValidate(): Boolean {
        var isValid = true
        val recipientModel = viewModel.ownersForElse.recipentDetail
        recipientModel.name = requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<PfEditText>(R.id.userNameEdit)?.getTrimmedText()
        recipientModel.email = requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<PfEditText>(R.id.emailEdit)?.getTrimmedText()
        recipientModel.mobile = requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<PfEditText>(R.id.mobileEdit)?.getTrimmedText()
        if (!viewModel.isValidName(recipientModel.name)) {
            requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<TextInputLayout>(R.id.nameLayout)?.error = getString(R.string.error_name)
            isValid = false
        } else {
            requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<TextInputLayout>(R.id.nameLayout)?.error = ""
        }
        if (!viewModel.isValidEmail(recipientModel.email)) {
            requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<TextInputLayout>(R.id.emailLayout)?.error = getString(R.string.error_email)
            isValid = false
        } else {
            requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<TextInputLayout>(R.id.emailLayout)?.error = ""
        }
        if (!viewModel.isValidMobile(recipientModel.mobile)) {
            requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<TextInputLayout>(R.id.mobileLayout)?.error = getString(R.string.error_mobile)
            isValid = false
        } else {
            requireView().findViewById<View>(R.id.layoutUserForm)?.findViewById<TextInputLayout>(R.id.mobileLayout)?.error = ""
        }
        return isValid
    }

    /**
     * Copies the three contact fields into a new member, leaving userType for the caller to set.
     */
    private fun toSavedMember(model: GrUserModel): RegistryMemberModel {
        val member = RegistryMemberModel()
        member.name = model.name
        member.email = model.email
        member.mobile = model.mobile
        return member
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}

/**
 * Stores the first co-owner name field into firstCoOwner of the mode that isForMe names. Example:
 * typing Ann in for-else mode sets ownersForElse.firstCoOwner.name to Ann, while blanking the
 * field keeps a stored name that already passes isValidName.
 */
class FirstSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            // An emptied field only overwrites a value that is not valid yet
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isValidName(viewModel.ownersForMe.firstCoOwner.name)) {
                    viewModel.ownersForMe.firstCoOwner.name = tmp
                } else if (!viewModel.isValidName(viewModel.ownersForElse.firstCoOwner.name)) {
                    viewModel.ownersForElse.firstCoOwner.name = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.ownersForMe.firstCoOwner.name = tmp
            } else {
                viewModel.ownersForElse.firstCoOwner.name = tmp
            }
        }
    }

    /**
     * Turns off the error display of the recipient name once the field holds text, without storing
     * the text. A later non-empty error from saveUserFormAndValidate turns it back on, because
     * setting a non-empty error on a TextInputLayout enables it.
     */
    class NameErrorWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val tmp = s.toString()
            if (tmp.isEmpty().not()) {
                fragment.findCachedViewById(R.id.layoutUserForm)!!
                    .findViewById<TextInputLayout>(
                        R.id.nameLayout
                    )?.isErrorEnabled = false
            }
        }
    }

    /**
     * Turns off the error display of the recipient mobile once the field holds text. A new
     * non-empty error message turns it back on.
     */
    class MobileErrorWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val tmp = s.toString()
            if (tmp.isEmpty().not()) {
                fragment.findCachedViewById(R.id.layoutUserForm)!!.findViewById<TextInputLayout>(
                    R.id.mobileLayout
                )?.isErrorEnabled = false
            }
        }
    }

    /**
     * Turns off the error display of the recipient email once the field holds text. A new
     * non-empty error message turns it back on.
     */
    class EmailErrorWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val tmp = s.toString()
            if (tmp.isEmpty().not()) {
                fragment.findCachedViewById(R.id.layoutUserForm)!!
                    .findViewById<TextInputLayout>(
                        R.id.emailLayout
                    )?.isErrorEnabled = false
            }
        }
    }

    /**
     * Applies the name watcher's rule to the first co-owner email, with isValidEmail deciding
     * whether a blanked field may overwrite the stored value.
     */
    class SecondSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isValidEmail(viewModel.ownersForMe.firstCoOwner.email)) {
                    viewModel.ownersForMe.firstCoOwner.email = tmp
                } else if (!viewModel.isValidEmail(viewModel.ownersForElse.firstCoOwner.email)) {
                    viewModel.ownersForElse.firstCoOwner.email = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.ownersForMe.firstCoOwner.email = tmp
            } else {
                viewModel.ownersForElse.firstCoOwner.email = tmp
            }
        }
    }

    /**
     * Applies the name watcher's rule to the first co-owner mobile, with isValidMobile deciding
     * whether a blanked field may overwrite the stored value.
     */
    class ThirdSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isValidMobile(viewModel.ownersForMe.firstCoOwner.mobile)) {
                    viewModel.ownersForMe.firstCoOwner.mobile = tmp
                } else if (!viewModel.isValidMobile(viewModel.ownersForElse.firstCoOwner.mobile)) {
                    viewModel.ownersForElse.firstCoOwner.mobile = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.ownersForMe.firstCoOwner.mobile = tmp
            } else {
                viewModel.ownersForElse.firstCoOwner.mobile = tmp
            }
        }
    }

    /**
     * Stores the second form's name field into secondCoOwner of the current mode. A blank field
     * overwrites only a stored name that fails isValidName.
     */
    class FirstAltSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isValidName(viewModel.ownersForMe.secondCoOwner.name)) {
                    viewModel.ownersForMe.secondCoOwner.name = tmp
                } else if (!viewModel.isValidName(viewModel.ownersForElse.secondCoOwner.name)) {
                    viewModel.ownersForElse.secondCoOwner.name = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.ownersForMe.secondCoOwner.name = tmp
            } else {
                viewModel.ownersForElse.secondCoOwner.name = tmp
            }
        }
    }

    /**
     * Stores the second form's email field into secondCoOwner of the current mode. A blank field
     * overwrites only a stored email that fails isValidEmail.
     */
    class SecondAltSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isValidEmail(viewModel.ownersForMe.secondCoOwner.email)) {
                    viewModel.ownersForMe.secondCoOwner.email = tmp
                } else if (!viewModel.isValidEmail(viewModel.ownersForElse.secondCoOwner.email)) {
                    viewModel.ownersForElse.secondCoOwner.email = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.ownersForMe.secondCoOwner.email = tmp
            } else {
                viewModel.ownersForElse.secondCoOwner.email = tmp
            }
        }
    }

    /**
     * Stores the second form's mobile field into secondCoOwner of the current mode. A blank field
     * overwrites only a stored mobile that fails isValidMobile.
     */
    class ThirdAltSlotTextWatcher internal constructor(private val fragment: CreateGrMembersFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            val viewModel = fragment.viewModel
            val tmp = s.toString()
            if (tmp.isEmpty()) {
                if (viewModel.isForMe && !viewModel.isValidMobile(viewModel.ownersForMe.secondCoOwner.mobile)) {
                    viewModel.ownersForMe.secondCoOwner.mobile = tmp
                } else if (!viewModel.isValidMobile(viewModel.ownersForElse.secondCoOwner.mobile)) {
                    viewModel.ownersForElse.secondCoOwner.mobile = tmp
                }
            } else if (viewModel.isForMe) {
                viewModel.ownersForMe.secondCoOwner.mobile = tmp
            } else {
                viewModel.ownersForElse.secondCoOwner.mobile = tmp
            }
        }
    }
