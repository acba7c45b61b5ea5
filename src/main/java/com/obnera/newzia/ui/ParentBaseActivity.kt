/*
 * Shared activity parent that initializes the main and auth view models with this activity and
 * applies RTL on creation. It also offers a logout that clears stored preferences, and sets slide
 * transitions on start and stop.
 */
package com.obnera.newzia.ui

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.obnera.newzia.R
import com.obnera.newzia.dataManager.viewmodel.AuthViewModel
import com.obnera.newzia.dataManager.viewmodel.MainViewModel
import com.obnera.newzia.helper.LocationHandler
import com.obnera.newzia.helper.RTL
import com.obnera.newzia.helper.SharedPreferencesApp

open class ParentBaseActivity : AppCompatActivity() {
     var locationHandler: LocationHandler? = null

    val viewModel: MainViewModel by viewModels()


    val authViewModel: AuthViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(this)
        authViewModel.init(this)
        RTL(this)

    }
    fun logoutAuth()
    {
        SharedPreferencesApp.getInstance(this@ParentBaseActivity).clear()
        // Clears preferences first, then closes this activity and those below it in the task that
        // share its affinity.
        finishAffinity()
    }


    override fun onStart() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        super.onStart()
    }

    override fun onStop() {
        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left)
        super.onStop()
    }
}
