/*
 * Runs the final step of a query form: it takes a comment and optional photos, merges them with
 * the fields already held in the view model's queryModel, and posts everything as a multipart
 * request. Photos come back from ImageSearchFragment through the FileUploadView callback
 * onFileAdded and go to an adapter built over selectedFiles. On submit the comment is validated,
 * queryModel is updated, file parts and text params are built, and the response message is fed
 * into a LiveData whose observer shows a success dialog and pops navigation. Failures reach
 * handleError, where QueryException codes decide how far navigation pops before a snackbar is
 * shown.
 */
package com.app.pepperfry.writetous.query

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.createFilePart
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.linkErrorView
import com.app.pepperfry.base.util.show
import com.app.pepperfry.base.util.toRequestBody
import com.app.pepperfry.base.util.underlineOnFocus
import com.app.pepperfry.common.handler.ResultForwarder
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.search.fragment.ImageSearchFragment
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.user.account.data.FileUploadView
import com.app.pepperfry.viewmodel2.ViewModels.QueryVms
import com.app.pepperfry.writetous.query.exception.QueryException
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_writetous_step3.*
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.app.pepperfry.base.observe

class WtuQueryFragment : KBaseFragment<WtuQueryViewModel>(), View.OnClickListener, FileUploadView<File> {

    private val viewModel: WtuQueryViewModel by lazy { getBaseViewModel() }

    override fun getViewModelFactory(): ViewModelProvider.Factory = QueryVms.getQueryVmf()

    override fun getViewModelClass() = WtuQueryViewModel::class.java

    override fun createViewModel(): BaseViewModel = QueryVms.getKbaseVm()

    override fun getLayoutId(): Int = R.layout.fragment_writetous_step3

    private var imageAdapter: ImageLoaderAdapter? = null

    /**
     * Passed to ImageLoaderAdapter at construction; the count checked in onResume and the files
     * sent on submit are both read from this list.
     */
    private val selectedFiles = ArrayList<File>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(toolbar, R.string.new_query_title)
        showBackButton()

        BottomNavController.getInstance().hideBottomBar()

        imageAdapter = ImageLoaderAdapter(selectedFiles, activity, this)

        rvAddedPhotos.adapter = imageAdapter

        edtComments.linkErrorView(tilComments)
        edtComments.underlineOnFocus()

        btnAddPhotos.setOnClickListener(this)
        btnSubmitRequest.setOnClickListener(this)
    }

    private var receiver: ResultForwarder? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnAddPhotos -> {
                (ImageSearchFragment.newInstance(receiver, false)).also {
                    // Registers this fragment as the picker's FileUploadView so chosen files come
                    // back through onFileAdded.
                    it.setFileUploader(this)
                    Navigator.getInstance().addFragment(it, true)
                }
            }

            R.id.btnSubmitRequest -> {
                KeyboardUtils.hideKeyboardForView(btnSubmitRequest.context, btnSubmitRequest)

                val valid: Boolean
                with(viewModel) {
                    // The error is set on the input layout and reset to an empty string on
                    // success, so an error from an earlier attempt disappears once the comment is
                    // valid.
                    valid = if (!isValidComment(edtComments.getTrimmedText())) {
                        tilComments.error = getString(R.string.enter_valid_comment)
                        false
                    } else {
                        tilComments.error = ""
                        true
                    }
                }
                if (valid) {
                    with(viewModel) {
                        val comment = edtComments.getTrimmedText()
                        val totalFiles = selectedFiles.size
                        // images is the same list object as selectedFiles here, so totalFiles and
                        // the file parts both describe the current selection.
                        val images = selectedFiles
                        // A fresh LiveData is created for each submit, and the observer below
                        // attaches to this instance only, so every valid press registers its own
                        // observer.
                        val resultLiveData = MutableLiveData<String>()
                        queryModel.run {
                            this.comment = comment
                            this.totalFiles = totalFiles
                            this.images = images
                        }
                        loadingMutable.postValue(true)
                        queryModel.run {
                            val parts = ArrayList<MultipartBody.Part>().apply {
                                // Inside this run block the local images, comment and totalFiles
                                // shadow queryModel's members. Each file gets the part name "file"
                                // plus its index, so three images give file0, file1 and file2. A
                                // file for which createFilePart returns null is skipped, so names
                                // can have gaps, e.g. file0 and file2, while total_file_uploads
                                // still counts every selected file.
                                images?.forEachIndexed { k, v ->
                                    createFilePart(v, "file$k")?.run {
                                        add(this)
                                    }
                                }
                            }
                            // These five fields are always sent; each optional field below is
                            // added only when non-null and non-empty, so an absent value is left
                            // out rather than sent blank. Map keys differ from property names,
                            // e.g. subtype becomes "sub_type", productSku "sku_id" and grvParam
                            // "grvs".
                            val params = hashMapOf<String, RequestBody>(
                                    "name" to userName.toRequestBody(),
                                    "mobile" to userPhone.toRequestBody(),
                                    "email" to userEmail.toRequestBody(),
                                    "reason" to reason.toRequestBody(),
                                    "total_file_uploads" to totalFiles.toString().toRequestBody()
                            ).apply {
                                type?.run {
                                    if (isNotNullOrEmpty(this)) {
                                        // Inside run, this is the string, so the this@apply label
                                        // is needed to reach the map being built.
                                        this@apply["type"] = toRequestBody()
                                    }
                                }
                                subtype?.run {
                                    if (isNotNullOrEmpty(this)) {
                                        this@apply["sub_type"] = toRequestBody()
                                    }
                                }
                                orderId?.run {
                                    if (isNotNullOrEmpty(this)) {
                                        this@apply["order_id"] = toRequestBody()
                                    }
                                }
                                product?.run {
                                    if (isNotNullOrEmpty(this)) {
                                        this@apply["product_name"] = toRequestBody()
                                    }
                                }
                                productSku?.run {
                                    if (isNotNullOrEmpty(this)) {
                                        this@apply["sku_id"] = toRequestBody()
                                    }
                                }
                                comment?.run {
                                    if (isNotNullOrEmpty(this)) {
                                        this@apply["comment"] = toRequestBody()
                                    }
                                }
                                grvParam?.run {
                                    if (isNotNullOrEmpty(this)) {
                                        this@apply["grvs"] = toRequestBody()
                                    }
                                }
                            }
                            // The request runs on the computation scheduler and delivers on the
                            // main thread, which allows the direct value assignment on success;
                            // the subscription is added to the view model's disposables.
                            repo
                                    .submitQuery(parts, params)
                                    .subscribeOn(scheduler.computation())
                                    .observeOn(scheduler.mainThread())
                                    .handleKnownErrors()
                                    .map { it.data }
                                    .subscribe(
                                            { resultLiveData.value = it.message },
                                            { handleError(it) }
                                    )
                                    .addTo(disposables)
                        }
                        // Only a non-null, non-empty message counts as success; it shows a dialog
                        // with that message and then calls popToRoot twice in a chain.
                        observe(resultLiveData) { result ->
                            result?.run {
                                if (isNotNullOrEmpty(this)) {
                                    showDialog(getString(R.string.success_header), this)
                                    Navigator.getInstance().popToRoot()
                                            .popToRoot()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFileAdded(file: File?) {
        imageAdapter?.addImage(file)
    }

    /**
     * For a QueryException, code 2 calls popToRoot once and code 1 chains two calls, while any
     * other code leaves navigation as it is. In every QueryException case a snackbar shows the
     * error message afterwards; all other errors go to the base handling.
     */
    override fun handleError(error: Throwable?) {
        when (error) {
            is QueryException -> {
                when (error.errorCode) {
                    2 ->
                        Navigator.getInstance()
                                .popToRoot()

                    1 -> Navigator.getInstance()
                            .popToRoot()
                            .popToRoot()
                }
                showSnackbar(error?.message, 0)
            }
            else -> super.handleError(error)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume: once the selection holds three or more files, the add-photo
        // label and button are hidden.
        if (selectedFiles.size >= 3) {
            tvAddPhotos.hide()
            btnAddPhotos.hide()
        }
    }

    /**
     * Removing an image shows the add-photo controls again after any removal, whatever number of
     * files remains.
     */
    override fun onRemoveImageClicked(v: View?, pos: Int) {
        when (v?.id) {
            R.id.image_cross -> {
                imageAdapter?.removeImage(pos)
                tvAddPhotos.show()
                btnAddPhotos.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
