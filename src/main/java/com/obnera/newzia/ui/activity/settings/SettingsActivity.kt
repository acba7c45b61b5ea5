/*
 * Settings screen that wires back navigation and the title, and opens a change-language dialog
 * whose close icon dismisses it.
 */
package com.obnera.newzia.ui.activity.settings

import android.view.LayoutInflater
import android.widget.ImageView
import com.obnera.newzia.R
import com.obnera.newzia.databinding.ActivitySettingsBinding
import com.obnera.newzia.helper.CustomeDialog
import com.obnera.newzia.ui.BaseActivity

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {
    override fun ViewBind(li: LayoutInflater): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(li)
    }

    override fun inti() {
        handleClicks()
    }

    private fun handleClicks() {
        binding.toolbar.txtBack.setOnClickListener {
            onBackPressed()
        }
        binding.changeLanguage.setOnClickListener {
            // A new dialog is built on every tap. Only its close icon is wired here, so nothing in
            // this code acts on a language choice.
            val parent = CustomeDialog(this, R.layout.dialog_change_language)
            val imgClose = parent.findViewById<ImageView>(R.id.imgClose)
            imgClose.setOnClickListener {
                parent.dismiss()
            }
            parent.show()
        }
        binding.toolbar.txtBack.text = getString(R.string.nav_Settings)
    }
}
