/*
 * Shows a list of questions in one shared item layout and turns user input into Listener
 * callbacks. ListAdapter compares new lists by question id and equality. onBindViewHolder then
 * uses the question's type string to show either a text field (free_text, datepicker) or a freshly
 * built set of check boxes or radio buttons. Each option view carries a SelectionModel tag, which
 * the holder's onCheckedChanged reads back to report the change. Error and background state are
 * set on every bind because item views are recycled.
 */
package com.app.pepperfry.bookfreeconsultation.details

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.AppLogger
import com.app.pepperfry.base.util.addAfterTextChangedListener
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.inflate2
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.setTextOrGone
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.consultation.details.QuestionModel
import com.google.android.material.textfield.TextInputLayout

/**
 * Handles the List of Questions & bind questions and their options
 */
class BfcDetailsAdapter(private val listener: Listener?) :
    ListAdapter<QuestionModel, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Builds an adapter with no listener, so every callback below is skipped through the null-safe
     * calls.
     */
    private constructor() : this(null)

    interface Listener {
        fun onFreeTextChanged(parentPos: Int, s: String)
        fun onOptionChecked(selectionModel: QuestionModel.SelectionModel)
        fun onValueChanged(questionId: String, selectedValue: String)
        fun onOptionUnchecked(selectionModel: QuestionModel.SelectionModel)
        fun onRadioOptionSelected(selectionModel: QuestionModel.SelectionModel)
    }

    /**
     * Tag passed to AppLogger for the bind log line.
     */
    val TAG = "BFCDetailsAdapter"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates QuestionViewHolder.
        with(holder as QuestionViewHolder) {
            getItem(position).run {
                AppLogger.logMessage(TAG, "bind $this")
                // Detaches the watcher from the previous bind before any setText. Otherwise
                // restoring or clearing the text would report a value change under the old
                // question's id.
                itemView.findViewById<PfEditText>(R.id.edtInput).removeTextChangedListener(textWatcher)
                setTextOrGone(itemView.findViewById<PfTextView>(R.id.tvTitle), title)
                setTextOrGone(itemView.findViewById<PfTextView>(R.id.tvDetails), details)
                setTextOrGone(itemView.findViewById<PfTextView>(R.id.tvFooter), footer)
                when (type) {
                    "free_text" -> {
                        itemView.findViewById<TextInputLayout>(R.id.tiInput).show()
                        itemView.findViewById<LinearLayout>(R.id.llChoicesHolder).hide()
                        itemView.findViewById<PfEditText>(R.id.edtInput).hint = itemView.context.getString(R.string.comments)
                        // A saved answer is restored only when one exists. Empty or null clears
                        // the field left by the recycled view.
                        if (enteredText.isNotNullOrEmpty()) {
                            itemView.findViewById<PfEditText>(R.id.edtInput).setText(enteredText)
                            clearError()
                        } else {
                            itemView.findViewById<PfEditText>(R.id.edtInput).setText("")
                        }
                        // The watcher is stored on the holder so the next bind can remove it. Each
                        // edit reports this question's id with the new text.
                        textWatcher = itemView.findViewById<PfEditText>(R.id.edtInput).addAfterTextChangedListener { s ->
                            listener?.onValueChanged(id, s)
                        }
                    }
                    "radio" -> {
                        // Radio options are built in the holder so that onCheckedChanged and the
                        // tag layout stay next to each other.
                        bindRadioOptions(itemView, this)
                    }
                    "datepicker" -> {
                        itemView.findViewById<TextInputLayout>(R.id.tiInput).show()
                        itemView.findViewById<LinearLayout>(R.id.llChoicesHolder).hide()
                        itemView.findViewById<PfEditText>(R.id.edtInput).hint =
                                itemView.context.getString(R.string.select_date)
                        if (enteredText.isNotNullOrEmpty()) {
                            itemView.findViewById<PfEditText>(R.id.edtInput).setText(enteredText)
                        } else {
                            itemView.findViewById<PfEditText>(R.id.edtInput).setText("")
                        }
                        // A click and a focus gain both call notifyTextChanged with the question
                        // id. That forwards the current adapter position and the id, not the
                        // field's text, to onFreeTextChanged.
                        itemView.findViewById<PfEditText>(R.id.edtInput).setOnClickListener {
                            notifyTextChanged(id)
                        }
                        itemView.findViewById<PfEditText>(R.id.edtInput).setOnFocusChangeListener { view, hasFocus ->
                            if (hasFocus) {
                                notifyTextChanged(id)
                            }
                        }
                    }
                    "checkbox" -> {
                        itemView.findViewById<TextInputLayout>(R.id.tiInput).hide()
                        itemView.findViewById<LinearLayout>(R.id.llChoicesHolder).show()
                        // A recycled view may still hold option views from another question, so
                        // they are dropped before rebuilding.
                        itemView.findViewById<LinearLayout>(R.id.llChoicesHolder).removeAllViews()
                        val tag = this.id
                        this.options?.forEachIndexed { index, option ->
                            val chk = CheckBox(itemView.context)
                            chk.text = option.label
                            // The view id is the option's index, so the ids run 0 to n-1 for n
                            // options.
                            chk.id = index
                            // The tag records the position at bind time, the question id, the
                            // label and the index. onCheckedChanged reads it back, so it must be
                            // set before the listener can fire.
                            chk.tag =
                                    QuestionModel.SelectionModel(adapterPosition,
                                            tag,
                                            option.label,
                                            index)
                            // The checked state is set before the listener is attached, so
                            // restoring saved answers sends no callbacks.
                            chk.isChecked = option.checked
                            chk.setOnCheckedChangeListener(holder)
                            itemView.findViewById<LinearLayout>(R.id.llChoicesHolder).addView(chk)
                        }
                    }
                }

                // Both branches run on every bind, so a recycled view never keeps the error box of
                // a different question.
                if (showError) {
                    itemView.findViewById<LinearLayout>(R.id.llParent).background = errorBackground
                    itemView.findViewById<PfTextView>(R.id.tvError).show()
                    itemView.findViewById<PfTextView>(R.id.tvError).text = errorText
                } else {
                    clearError()
                }
                // Runs after the error check, so a mandatory step shows the red background even
                // when clearError has just set white.
                if (isStepMandatory) {
                    itemView.findViewById<LinearLayout>(R.id.llParent).background = errorBackground
                }
            }
        }
    }

    /**
     * There is only one view type. Every question uses item_bfc_detail, and binding decides which
     * part of it is visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            QuestionViewHolder(parent.inflate2(R.layout.item_bfc_detail), listener)

    inner class QuestionViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView),
            CompoundButton.OnCheckedChangeListener {

        // Both drawables are loaded once per holder and reused on each bind.
        private val whiteBackground = ContextCompat.getDrawable(itemView.context, R.drawable.white_bg)
        val errorBackground = ContextCompat.getDrawable(itemView.context, R.drawable.border_red_error_box_fill)
        var textWatcher: TextWatcher? = null

        // Called on bind, on restored free text and on every option change, so any interaction
        // hides the error message.
        fun clearError() {
            itemView.findViewById<LinearLayout>(R.id.llParent).background = whiteBackground
            itemView.findViewById<PfTextView>(R.id.tvError).hide()
        }

        fun bindRadioOptions(itemView: View, questionData: QuestionModel) {
            itemView.findViewById<TextInputLayout>(R.id.tiInput).hide()
            itemView.findViewById<LinearLayout>(R.id.llChoicesHolder).show()
            itemView.findViewById<LinearLayout>(R.id.llChoicesHolder).removeAllViews()
            val tag = questionData.id
            // The RadioGroup makes the buttons mutually exclusive. Checking one unchecks the
            // others, and each change reaches onCheckedChanged.
            val llChoice = RadioGroup(itemView.context)
            llChoice.orientation = LinearLayout.VERTICAL
            questionData.options?.forEachIndexed { index, option ->
                val rbtn = RadioButton(itemView.context)
                rbtn.text = option.label
                rbtn.id = index
                rbtn.tag =
                        QuestionModel.SelectionModel(adapterPosition,
                                tag,
                                option.label,
                                index)
                // The checked state is set before the listener is attached, as with the check
                // boxes, so rebinding is silent.
                rbtn.isChecked = option.checked
                rbtn.setOnCheckedChangeListener(this)
                llChoice.addView(rbtn)
            }
            itemView.findViewById<LinearLayout>(R.id.llChoicesHolder).addView(llChoice)
        }

        // Shared by all check boxes and radio buttons of this holder. The tag cast relies on both
        // bind paths setting a SelectionModel tag.
        override fun onCheckedChanged(mCompoundButton: CompoundButton?, isChecked: Boolean) {
            mCompoundButton?.let {
                clearError()
                val selectionModel = mCompoundButton.tag as QuestionModel.SelectionModel
                when (mCompoundButton) {
                    is CheckBox ->
                        if (isChecked)
                            listener?.onOptionChecked(selectionModel)
                        else
                            listener?.onOptionUnchecked(selectionModel)
                    is RadioButton ->
                        if (isChecked)
                            listener?.onRadioOptionSelected(selectionModel)
                }
                // Ending the lambda with Unit keeps the non-exhaustive when a statement rather
                // than the lambda's result.
                Unit
            }
        }

        fun notifyTextChanged(s: String) {
            listener?.onFreeTextChanged(adapterPosition, s)
        }
    }


    class DiffCallback : DiffUtil.ItemCallback<QuestionModel>() {
        /**
         * Items are the same question when their ids match. Contents use QuestionModel's equals,
         * so any changed field triggers a rebind.
         */
        override fun areItemsTheSame(oldItem: QuestionModel, newItem: QuestionModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: QuestionModel, newItem: QuestionModel) = oldItem == newItem
    }
}
