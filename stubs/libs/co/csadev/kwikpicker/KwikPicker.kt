// Stand-in for the KwikPicker library, which no registry here serves: only the members this app calls.
package co.csadev.kwikpicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A headless fragment that opens the system image picker once it is added, hands the picked Uris
 * to selectedMediaList and then removes itself. It shows no previews.
 */
class KwikPicker : Fragment() {
    private var builder: Builder? = null

    private val picker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val clipData = data.clipData
            val uris = if (clipData != null) {
                (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
            } else {
                listOfNotNull(data.data)
            }
            builder?.let { it.selectedMediaList(uris.take(it.selectMaxCount)) }
        }
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            if ((builder?.selectMaxCount ?: 1) > 1)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            picker.launch(intent)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().add(this, "KwikPicker").commit()
    }

    /**
     * imageView draws a preview for the caller; this picker shows none, and peekHeight is unused.
     */
    class Builder(
        context: Context,
        val imageView: (ImageView, Uri) -> Unit,
        val selectedMediaList: (List<Uri>) -> Unit,
        val peekHeight: Int,
        val selectMaxCount: Int,
    ) {
        fun create(context: Context): KwikPicker {
            val picker = KwikPicker()
            picker.builder = this
            return picker
        }
    }
}
