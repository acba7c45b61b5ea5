/*
 * Inflates the subclass's view binding, makes its root the content view, creates a location
 * handler, then hands off to the subclass's inti for setup.
 */
package com.obnera.newzia.ui

import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.obnera.newzia.helper.LocationHandler

abstract class BaseActivity<ViewBind : ViewBinding>() : ParentBaseActivity() {
    lateinit var binding: ViewBind


    abstract fun inti()

    abstract fun ViewBind(li: android.view.LayoutInflater): ViewBind
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ViewBind(this.layoutInflater)
        setContentView(binding.root)

        // Runs before inti, so subclass setup finds locationHandler already set.
        constantsInti()
        inti()

    }
    private  fun constantsInti(){
        locationHandler = LocationHandler(this@BaseActivity)
    }




    override fun onDestroy() {
        super.onDestroy()
    }
}
