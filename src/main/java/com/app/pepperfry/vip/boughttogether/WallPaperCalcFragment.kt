/*
 * Runs a wallpaper calculator screen. It reads a WallPaperCalculatorModel from the fragment
 * arguments and fills the title, header, labels and illustration from it. The user enters the wall
 * height and width in feet. On Calculate, the view model checks both entries: bad input shows an
 * error and tints one field, while valid input is turned into a quantity using the model's width
 * and height and shown as a plural string. Editing either field hides the error and the result
 * again. Use newInstance to create the fragment, so the model is in the arguments before onCreate
 * reads it.
 */
package com.app.pepperfry.vip.boughttogether

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.addAfterTextChangedListener
import com.app.pepperfry.base.util.formatIntWithCommas
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.show
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.util.FieldHintDrawable
import com.app.pepperfry.util.NumberInputFilter
import com.app.pepperfry.vip.model2.WallPaperCalculatorModel
import com.app.pepperfry.vip.vm.WallPaperCalcVM
import com.app.pepperfry.vip.vm.WallPaperCalcViewModelFactory
import kotlinx.android.synthetic.main.fragment_wallpaper_calculator.*

class WallPaperCalcFragment : KBaseFragment<WallPaperCalcVM>(), View.OnClickListener {

    // Stays null until onCreate reads it. The views use safe calls on it, but the calculation
    // forces its width and height to be non-null.
    private var wallPaperModel: WallPaperCalculatorModel? = null
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return WallPaperCalcViewModelFactory()
    }

    override fun getViewModelClass(): Class<out WallPaperCalcVM> {
        return WallPaperCalcVM::class.java
    }

    // Lazy, so the cast runs on first use, after the base class has created the view model.
    private val viewModel: WallPaperCalcVM by lazy {
        getBaseViewModel() as WallPaperCalcVM
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_calculator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Uses the same key that newInstance writes. Without arguments the model stays null.
            wallPaperModel = it.getParcelable("wp_model")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarWithTitle(toolbar, wallPaperModel?.title, null)
        showBackButton()
        BottomNavController.getInstance().hideBottomBar()
        btnCalculate.setOnClickListener(this)
        // Each listener resets only its own field's tint, but it hides the shared error and result
        // views.
        edtWallHeight.addAfterTextChangedListener {
            resetFieldStates(edtWallHeight.background)
        }
        edtWallWidth.addAfterTextChangedListener {
            resetFieldStates(edtWallWidth.background)
        }
        // Assigning the array replaces any filters the layout set on the field.
        edtWallHeight.filters = arrayOf<InputFilter>(NumberInputFilter())
        edtWallWidth.filters = arrayOf<InputFilter>(NumberInputFilter())
        edtWallHeight.setCompoundDrawables(null, null, FieldHintDrawable(edtWallHeight, getString(R.string.ft_text)), null)
        edtWallWidth.setCompoundDrawables(null, null, FieldHintDrawable(edtWallWidth, getString(R.string.ft_text)), null)

        tvWpDimensionTitle.text = wallPaperModel?.header
        tvWpHeightValue.text = wallPaperModel?.heightLabel
        tvWpWidthValue.text = wallPaperModel?.widthLabel
        loadImage(ivWpDimensionIcon, wallPaperModel?.illustrationImage, false)

        tvRoomMeasurementTitle.text = wallPaperModel?.subHeader
    }

    // Runs after every edit, so a stale error or quantity is never left beside changed input.
    private fun resetFieldStates(background: Drawable) {
        tvWpError.hide()
        tvWpQtyTitle.hide()
        tvWpQtyValue.hide()
        background.tintDrawable(R.color.view_common_background_color)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        val id = view?.id ?: return
        when (id) {
            R.id.btnCalculate -> {
                var isValidInput = viewModel.isValidDimension(edtWallHeight.getTrimmedText())
                // The width is checked only if the height is valid.
                isValidInput = isValidInput && viewModel.isValidDimension(edtWallWidth.getTrimmedText())
                if (!isValidInput) {
                    // Only one field is tinted: if the height is invalid, the height field is
                    // tinted even when the width is also invalid. For example, height "" and width
                    // "x" tint only the height field.
                    tvWpError.show()
                    (if (viewModel.isValidDimension(edtWallHeight.getTrimmedText())) edtWallWidth else edtWallHeight)
                        .background.tintDrawable(R.color.colorPrimary_start)
                } else {
                    tvWpError.hide()
                }

                if (isValidInput) {
                    // The text is parsed only on this branch, after both isValidDimension checks
                    // returned true.
                    val roomWidth = edtWallWidth.getTrimmedText().toFloat()
                    val roomHeight = edtWallHeight.getTrimmedText().toFloat()
                    // Throws if the model, or its width or height, is null, because of the !!
                    // operators.
                    val requiredQty =
                        viewModel.calculateQuantity(roomWidth, roomHeight, wallPaperModel?.width!!, wallPaperModel?.height!!)
                    tvWpQtyTitle.show()
                    // requiredQty picks the plural form, and formatIntWithCommas formats the
                    // displayed number with commas.
                    tvWpQtyValue.text = resources.getQuantityString(
                        R.plurals.quantity, requiredQty,
                        requiredQty.formatIntWithCommas()
                    )
                    tvWpQtyValue.show()
                    // Scroll down so the calculated quantity is visible
                    svWallpaperCal.post {
                        svWallpaperCal.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }
    }

    // Tints the drawable in place. The field keeps this colour until resetFieldStates tints it
    // back.
    private fun Drawable.tintDrawable(color: Int) {
        DrawableCompat.setTint(this, ContextCompat.getColor(requireContext(), color))
    }

    companion object FACTORY {
        /**
         * The model goes into the arguments Bundle, so it is restored when the system re-creates
         * the fragment.
         */
        fun newInstance(model: WallPaperCalculatorModel): WallPaperCalcFragment {
            return WallPaperCalcFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("wp_model", model)
                }
            }
        }
    }

}
