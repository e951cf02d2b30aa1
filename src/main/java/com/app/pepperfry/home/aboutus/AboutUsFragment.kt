/*
 * Shows an About Us screen built from the menu entry passed in the fragment arguments. onCreate
 * turns that entry's sub items into AboutUsListModel objects. onViewCreated then installs this
 * layout's toolbar as the action bar, shows the bottom bar and fills the list with those items, so
 * the arguments must be read before the view exists. A tap on an item opens its url in a web view
 * through Navigator.
 */
package com.app.pepperfry.home.aboutus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.JsonUtils
import com.app.pepperfry.home.hamburger.AboutUsListModel
import com.app.pepperfry.home.main.model.DynamicMenu
import com.app.pepperfry.home.navigation.BottomNavController
import kotlinx.android.synthetic.main.fragment_about_us.*

class AboutUsFragment : Fragment(), AboutUsAdapter.AboutUsItemClick {

    private var aboutUsItems: List<AboutUsListModel>? = null
    private var menuIds: IntArray? = null
    private lateinit var parentActivity: AppCompatActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_about_us, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The items of the menu entry handed on under "dynamic_menu" (a title and url each);
            // stays null when the entry has none, and then no list is set up below.
            val gson = JsonUtils.getGson()
            // The safe cast gives null for a missing key or a value of another type, so no
            // exception is thrown. Each sub item is converted through a Gson JSON tree, which
            // copies fields by their serialized names.
            aboutUsItems = (getSerializable("dynamic_menu") as? DynamicMenu)?.menuSubItems
                ?.map { gson.fromJson(gson.toJsonTree(it), AboutUsListModel::class.java) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the fragment is detached or hosted by something other than an
        // AppCompatActivity.
        parentActivity = activity as AppCompatActivity

        // Toolbar setup
        val title = getString(R.string.about_us)
        menuIds = null
        // The action bar left by the previous screen is cleared before this layout's toolbar is
        // bound.
        parentActivity.setSupportActionBar(null)
        parentActivity.setSupportActionBar(toolbar)
        // A logo of 0 removes any logo that another screen set.
        parentActivity.supportActionBar?.setLogo(0)
        parentActivity.supportActionBar?.title = title
        // The options menu is rebuilt for the newly bound toolbar.
        parentActivity.invalidateOptionsMenu()
        parentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        BottomNavController.getInstance().showBottomBar()

        aboutUsItems?.let {
            val adapter = AboutUsAdapter(this)
            // toList hands the adapter its own copy of the items.
            adapter.setItems(it.toList())
            rvAboutUsList.adapter = adapter
        }

        tvAppVersion.text = String.format(getString(R.string.version), "4.8.8")
        // Returning true consumes the long press, so it is not handled as a normal click as well.
        tvAppVersion.setOnLongClickListener {
            Toast.makeText(tvAppVersion.context, "Build number: 133", Toast.LENGTH_LONG).show()
            return@setOnLongClickListener true
        }
    }

    /**
     * AboutUs item click.
     *
     * @param item - Selected item.
     */
    override fun onItemClick(item: AboutUsListModel) {
        Navigator.openWebView(item.title, item.resolveUrl())
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): AboutUsFragment {
            val fragment = AboutUsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
