package com.app.pepperfry.bookfreeconsultation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.handleKnownErrorsReturnRemoteResponse
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.bookfreeconsultation.ConsultationContract
import com.app.pepperfry.common.util.DateUtils
import com.app.pepperfry.consultation.details.QuestionModel
import com.app.pepperfry.consultation.details.StepModel
import com.app.pepperfry.consultation.details.SubmitRequestModel
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.ocmodel.ImageLinkModel
import io.reactivex.rxkotlin.addTo
import java.util.Date

/**
 * The requirement form after a consultation is booked: loads its steps, keeps the answers, checks
 * the mandatory questions of a step before moving on, and sends all answers after the last step.
 */
class BFCDetailsVM(private val repo: ConsultationContract.Repository, private val scheduler: SchedulerProvider) : BaseViewModel() {

    val tag = "BFCDetailsVM"

    var requirementId: String? = null

    /** The question id and adapter position of the date field whose picker is open. */
    var freeText: String? = null
    var freeTextPosition: Int = -1

    private val steps = ArrayList<StepModel>()
    private var stepIndex = 0

    private val stepMutable = MutableLiveData<StepModel>()
    val stepLiveData: LiveData<StepModel> = stepMutable

    private val uploadSuccessMutable = MutableLiveData<Boolean>()
    val uploadSuccessLiveData: LiveData<Boolean> = uploadSuccessMutable

    private val currentStep: StepModel?
        get() = steps.getOrNull(stepIndex)

    fun loadForm() {
        loadingMutable.showLoading()
        repo.getRequirement(requirementId ?: "")
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .handleKnownErrors()
            .subscribe({
                loadingMutable.hideLoading()
                steps.clear()
                it.steps?.let { list -> steps.addAll(list) }
                stepIndex = 0
                currentStep?.let { step -> stepMutable.value = step }
            }, { handleError(it) })
            .addTo(disposables)
    }

    /** Goes back one step; false on the first step, where the screen is left instead. */
    fun isFormValid(): Boolean {
        if (stepIndex == 0) return false
        stepIndex--
        stepMutable.value = currentStep
        return true
    }

    /** Moves to the next step when the mandatory questions are answered; after the last, sends the answers. */
    fun onPrimaryButtonClicked(button: ImageLinkModel?) {
        val step = currentStep ?: return
        var valid = true
        step.questions?.forEach {
            it.showError = it.isMandatory && !isAnswered(it)
            if (it.showError) valid = false
        }
        step.showStepError = !valid
        if (!valid) {
            stepMutable.value = step
            return
        }
        if (stepIndex < steps.size - 1) {
            stepIndex++
            stepMutable.value = currentStep
        } else {
            submit(button?.url)
        }
    }

    private fun isAnswered(question: QuestionModel): Boolean =
        !question.enteredText.isNullOrBlank() || question.options?.any { it.checked } == true

    private fun submit(url: String?) {
        val answers = LinkedHashMap<String, List<String>>()
        steps.forEach { step ->
            step.questions?.forEach { question ->
                val values = ArrayList<String>()
                question.enteredText?.takeIf { it.isNotBlank() }?.let { values.add(it) }
                question.options?.filter { it.checked }?.forEach { option -> option.label?.let { values.add(it) } }
                if (question.id != null && values.isNotEmpty()) answers[question.id] = values
            }
        }
        loadingMutable.showLoading()
        repo.submitRequirement(url ?: "", SubmitRequestModel(requirementId, answers))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .handleKnownErrorsReturnRemoteResponse()
            .subscribe({
                loadingMutable.hideLoading()
                uploadSuccessMutable.value = true
            }, { handleError(it) })
            .addTo(disposables)
    }

    private fun option(selection: QuestionModel.SelectionModel): QuestionModel.QuestionOptionModel? =
        currentStep?.questions?.getOrNull(selection.questionPosition)?.options?.getOrNull(selection.optionPosition)

    fun selectOption(selection: QuestionModel.SelectionModel) {
        option(selection)?.checked = true
    }

    fun deselectOption(selection: QuestionModel.SelectionModel) {
        option(selection)?.checked = false
    }

    /** A radio choice: only the picked option of the question stays checked. */
    fun updateSelection(selection: QuestionModel.SelectionModel) {
        currentStep?.questions?.getOrNull(selection.questionPosition)?.options?.forEach { it.checked = false }
        selectOption(selection)
    }

    /** A typed answer, keyed by its question id. */
    fun setData(data: Pair<String?, String>) {
        currentStep?.questions?.firstOrNull { it.id == data.first }?.enteredText = data.second
    }

    /** The date picked for the field that opened the picker. */
    fun setDate(date: Date?) {
        if (date == null) return
        val step = currentStep ?: return
        val question = step.questions?.getOrNull(freeTextPosition)
            ?: step.questions?.firstOrNull { it.id == freeText } ?: return
        question.enteredText = DateUtils.getDate("dd MMM yyyy", date)
        stepMutable.value = step
    }
}
