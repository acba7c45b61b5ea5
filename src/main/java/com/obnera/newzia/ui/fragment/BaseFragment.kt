/*
 * Gives fragments a view binding built by the subclass, view models shared with the host activity,
 * and the host's location handler. onCreateView builds the binding, then onViewCreated copies the
 * location handler before calling inti, so subclass setup can rely on both.
 */
package com.obnera.newzia.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.obnera.newzia.dataManager.viewmodel.AuthViewModel
import com.obnera.newzia.dataManager.viewmodel.MainViewModel
import com.obnera.newzia.helper.LocationHandler
import com.obnera.newzia.ui.ParentBaseActivity

abstract class BaseFragment<ViewBind: ViewBinding>: Fragment() {

    lateinit var binding: ViewBind
    /**
     * Scoped to the activity, so all fragments of one activity get the same instances.
     */
    val viewModel by activityViewModels<MainViewModel>()
    val authViewModel by activityViewModels<AuthViewModel>()
    var locationHandler: LocationHandler? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater argument; binding stays
        // unset until this runs.
        binding = ViewBind(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        constantsInti()
        inti()
    }

    private fun constantsInti(){
        locationHandler = getParentActivity().locationHandler
    }



    abstract fun ViewBind(li: LayoutInflater): ViewBind
    abstract fun inti()
    abstract fun getParentActivity(): ParentBaseActivity
}
