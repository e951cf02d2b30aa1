/*
 * Collects an order id, a product from that order, a comment and attached image files, then
 * submits them through WTUEscalateVM as either an escalation or an unresolved-query request,
 * chosen by a boolean argument. Typing a nine-character order id, or leaving the field, asks the
 * view model for product names, and productsLive refills the spinner adapter. Picked images come
 * back from ImageSearchFragment through ResultForwarder or FileUploadView and go to
 * ImageLoaderAdapter. A successful request reaches successObserver, whose dialog override also
 * pops the navigation stack.
 */
package com.app.pepperfry.writetous.escalate

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.addAfterTextChanged
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.linkErrorView
import com.app.pepperfry.base.util.show
import com.app.pepperfry.base.util.trimmedText
import com.app.pepperfry.common.handler.ResultForwarder
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.search.fragment.ImageSearchFragment
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.user.account.data.FileUploadView
import com.app.pepperfry.viewmodel2.ViewModels
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observeLiveData

/**
 * Acts as its own click listener, as the ResultForwarder listener for picker results and as the
 * FileUploadView handed to ImageSearchFragment.
 */
class WriteToUsEscalateFragment : KBaseFragment<WTUEscalateVM>(), View.OnClickListener, ResultForwarder.ResultListener,
    FileUploadView<File> {
    override fun getViewModelClass(): Class<WTUEscalateVM> = WTUEscalateVM::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        ViewModels.EscalateHolder.vmFactory
    override fun getLayoutId(): Int = R.layout.fragment_escalate
    /**
     * The cast runs on first use, which happens inside onViewCreated callbacks after the base
     * fragment has created the view model.
     */
    private val viewModel:WTUEscalateVM by lazy { getBaseViewModel() as WTUEscalateVM }

    private var resultReceiver: ResultForwarder? = null
    /**
     * The same list is given to ImageLoaderAdapter and to both request calls; its size also
     * decides whether the image picker may open.
     */
    private val images = ArrayList<File>()
    private var imageAdapter: ImageLoaderAdapter? = null
    /**
     * context!! throws if the adapter is first touched while detached; its first use is when it is
     * set on the spinner in onViewCreated.
     */
    private val productsAdapter:ArrayAdapter<String> by lazy { ArrayAdapter<String>(context!!,R.layout.item_gr_spinner_dropdown, ArrayList())  }
    /**
     * True selects the founder layout, escalateRequest on submit and a double popToRoot after
     * success.
     */
    private var escalateFounder:Boolean = false
    /**
     * The text watcher loads products only when the raw length equals this exactly: 8 or 10
     * characters hide the product layout, 9 loads.
     */
    private val orderIdLength=9

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or missing key both fall back to false, the unresolved-query mode.
        escalateFounder = arguments?.getBoolean(ESCALATE_FOR_FOUNDER,false)?:false
        // Founder mode hides the unresolved-query header and toolbar; the other mode hides the
        // founder section and uses a titled toolbar instead.
        if (escalateFounder){
            requireView().findViewById<RelativeLayout>(R.id.relEscalate).hide()
            requireView().findViewById<View>(R.id.wrtToolbar).hide()    
        }else{
            requireView().findViewById<LinearLayout>(R.id.linEscalate).hide()
            requireView().findViewById<ImageView>(R.id.founderImg).hide()

            setupToolbarRes(requireView().findViewById<Toolbar>(R.id.toolbar)!!,R.string.unresolved_query)
            showBackButton()
            // With imgClose hidden here, its close action is only reachable in founder mode.
            requireView().findViewById<ImageView>(R.id.imgClose).hide()
        }
        imageAdapter = ImageLoaderAdapter(images, activity, this)
        requireView().findViewById<RecyclerView>(R.id.rvWTUImages)?.adapter = imageAdapter
        requireView().findViewById<PfButton>(R.id.wtuSubmit)?.setOnClickListener(this)
        requireView().findViewById<PfTextView>(R.id.wtuAddImage)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgClose)?.setOnClickListener(this)
        requireView().findViewById<MaterialSpinner>(R.id.spnProductName)?.setAdapter(productsAdapter)

        requireView().findViewById<MaterialSpinner>(R.id.spnProductName)?.setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position indexes productNames.list, so the adapter's order must
                // match that list; orEmpty turns a null list or name into an empty selection.
                viewModel.selectedProduct = viewModel.productNames.list?.get(position)?.name.orEmpty()
                // Clears any earlier select-a-product error once a choice is made.
                requireView().findViewById<TextInputLayout>(R.id.spnProductLayout)?.error = ""
            }
        })


        // A complete order id triggers loading of its products
        requireView().findViewById<PfEditText>(R.id.wtuOrderId)?.addAfterTextChanged {
            // Any other length hides the product layout so stale products are not offered for a
            // partial id.
            if (it.length == orderIdLength) requireView().findViewById<PfEditText>(R.id.wtuOrderId)?.trimmedText.let { trimmed -> setOrderIdAndLoad(trimmed!!) }
            else  if (requireView().findViewById<TextInputLayout>(R.id.spnProductLayout)?.visibility!=View.GONE) requireView().findViewById<TextInputLayout>(R.id.spnProductLayout).hide()
            // Every edit clears the order-id error and the spinner text, so the product must be
            // picked again after the id changes.
            requireView().findViewById<TextInputLayout>(R.id.wtuOrderIdLayout)?.error = ""
            requireView().findViewById<MaterialSpinner>(R.id.spnProductName)?.setText("")
            
        }
        
        // Losing focus reloads with the current text whatever its length; setOrderIdAndLoad
        // ignores empty text.
        requireView().findViewById<PfEditText>(R.id.wtuOrderId)?.setOnFocusChangeListener{listener,hasFocues -> 
            if (!hasFocues) setOrderIdAndLoad(requireView().findViewById<PfEditText>(R.id.wtuOrderId)?.trimmedText!!)
        }
        
        // Each new product list replaces the adapter contents; an empty list hides the product
        // layout, a non-empty one shows it.
        viewModel.productsLive.observeLiveData(this){
            productsAdapter.clear()
            productsAdapter.addAll(it)
            productsAdapter.notifyDataSetChanged()
            if (it.isEmpty()) requireView().findViewById<TextInputLayout>(R.id.spnProductLayout).hide() else  requireView().findViewById<TextInputLayout>(R.id.spnProductLayout).show()
        }

        // Opens a further instance in founder mode on top of this one.
        requireView().findViewById<RelativeLayout>(R.id.relEscalate)?.setOnClickListener(OpenEscalateListener)


        requireView().findViewById<PfEditText>(R.id.wtuComment)?.linkErrorView( requireView().findViewById<TextInputLayout>(R.id.wtuCommentLayout)!!)
    }


    /**
     * Results with any other request code or a null bundle are ignored; the path under "file"
     * becomes a File for the adapter.
     */
    override fun onResult(request: Int, data: Bundle?) {
        if (request == 123 && data != null) {
            data.getString("file")?.let {
                onFileAdded(File(it))
            }
        }
    }

    override fun onFileAdded(file: File) {
        imageAdapter?.addImage(file)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.wtuAddImage -> {
                // The forwarder is created once and reused for later picks; Handler() binds to the
                // looper of the click thread.
                if (resultReceiver == null) {
                    resultReceiver = ResultForwarder(Handler())
                    resultReceiver?.setListener(this)
                }
                // When the list holds exactly three files the picker is not opened.
                if (images.size != 3) {
                    val newInstance = ImageSearchFragment.newInstance(resultReceiver, true)
                    newInstance.setFileUploader(this)
                    Navigator.getInstance().addFragment(newInstance, true)
                }
            }
            R.id.wtuSubmit -> {
                KeyboardUtils.hideKeyboardForView(context , requireView().findViewById<PfButton>(R.id.wtuSubmit))

                // Values are copied into the view model before validation so the request calls
                // read them from there.
                viewModel.orderId = requireView().findViewById<PfEditText>(R.id.wtuOrderId)?.trimmedText.orEmpty()
                viewModel.comment = requireView().findViewById<PfEditText>(R.id.wtuComment)?.trimmedText.orEmpty()

                val spinnerText = requireView().findViewById<MaterialSpinner>(R.id.spnProductName)?.text.toString()

                // Only the first failing field shows its error
                val isValid = when {
                    viewModel.orderId.isEmpty() -> {
                        requireView().findViewById<TextInputLayout>(R.id.wtuOrderIdLayout)?.error = getString(R.string.valid_orderId)
                        false
                    }
                    // The product check uses the spinner's displayed text, not
                    // viewModel.selectedProduct.
                    spinnerText.isEmpty() -> {
                        requireView().findViewById<TextInputLayout>(R.id.spnProductLayout)?.error = getString(R.string.select_a_product)
                        false
                    }
                    viewModel.comment.isEmpty() -> {
                        requireView().findViewById<TextInputLayout>(R.id.wtuCommentLayout)?.error = getString(R.string.enter_valid_comment)
                        false
                    }
                    else -> true
                }

                // Each valid submit observes a new LiveData with the shared successObserver.
                if (isValid){
                    if (escalateFounder){
                        viewModel.escalateRequest(images).observe(this, successObserver)
                    }else{
                        viewModel.unresolvedRequest(images).observe(this, successObserver)
                    }
                }
            }


            R.id.imgClose -> {
                // Hides the keyboard before leaving so it does not stay open over the root screen.
                KeyboardUtils.hideKeyboardForView(context , requireView().findViewById<PfButton>(R.id.wtuSubmit))
                Navigator.getInstance().popToRoot()
            }
        }
    }

    /**
     * Empty ids do nothing; otherwise the keyboard is hidden and product names are requested for
     * the field's current trimmed text, with results arriving through productsLive.
     */
    private fun setOrderIdAndLoad(orderId: String) {
        if (orderId.isNotEmpty()) {
            KeyboardUtils.hideKeyboardForView(requireView().findViewById<PfEditText>(R.id.wtuOrderId)?.context!!, requireView().findViewById<PfEditText>(R.id.wtuOrderId))
            viewModel.getProductNames(requireView().findViewById<PfEditText>(R.id.wtuOrderId)?.trimmedText)
        }
    }

    /**
     * Created once and shared by both request types, so either request ends in the same success
     * dialog and navigation.
     */
    private val successObserver by lazy {object :Observer<String>{
        override fun onChanged(message: String?) {
            showDialog(getString(R.string.success_header),message)
        }
    }}
    
    /**
     * After the dialog, founder mode calls popToRoot twice through the returned Navigator; the
     * other mode calls it once.
     */
    override fun showDialog(title: String?, description: String?) {
        super.showDialog(title, description)
        if (escalateFounder) Navigator.getInstance().popToRoot().popToRoot() else Navigator.getInstance().popToRoot()
    }

    /**
     * Only clicks on the image_cross view remove the image at that adapter position.
     */
    override fun onRemoveImageClicked(view: View?, position: Int) {
        when (view?.id) {
            R.id.image_cross -> {
                imageAdapter?.removeImage(position)
            }
        }
    }

    /**
     * Holds no reference to the fragment; it builds a fresh founder-mode instance through the
     * companion on each click.
     */
    private object OpenEscalateListener : View.OnClickListener{
        override fun onClick(v: View?) {
            Navigator.getInstance().addFragment(newInstance(true),true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{
        /**
         * The flag travels in the arguments bundle, so it is read back in onViewCreated rather
         * than held in a constructor field.
         */
        fun newInstance(escalate: Boolean): WriteToUsEscalateFragment {
            val fragment = WriteToUsEscalateFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ESCALATE_FOR_FOUNDER,escalate)
                }
            }
            return fragment
        }

        /**
         * Bundle key shared by newInstance and onViewCreated for the founder-mode flag.
         */
        private const val ESCALATE_FOR_FOUNDER = "escalate_founder"

    }
}
