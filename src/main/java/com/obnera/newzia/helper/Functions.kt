/*
 * Groups helpers for map markers, a countdown timer, package lookup, password masking, view
 * animations and activity transitions. getInstance returns a new Functions each time, so the
 * countdown state in timeF belongs to one instance.
 */
package com.obnera.newzia.helper

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.obnera.newzia.interfaces.InterfaceTimer

class Functions {
    // Get object from the current class
    companion object {
        fun getInstance(): Functions {
            return Functions()
        }
    }

    fun generateBitmapDescriptorFromRes(
        context: Context?,
        resId: Int
    ): BitmapDescriptor {
        // Throws if context is null or the resource cannot be loaded. The bitmap takes the
        // drawable's intrinsic size, so the marker keeps its natural dimensions.
        val drawable: Drawable = ContextCompat.getDrawable(context!!, resId)!!
        drawable.setBounds(
            0,
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private var timeF: Double = 0.0
    /**
     * Counts down on a new background thread, so onUpdate and endTime run off the main thread.
     * With isTimer, time is in minutes: 1.5 becomes 90, and the first tick reports hour 1, min 30.
     * Ticks go on until the count is 1, which reports (0,1) and then calls endTime. endTime fires
     * only when the count hits exactly 1.0, and a start of 0 or less gives no callbacks. Two calls
     * on one instance share timeF.
     */
    fun timerCode(timer:InterfaceTimer,time:Double,isTimer:Boolean){
        if (isTimer) timeF = time*60 else timeF = time
        Thread {
            while (timeF > 0.0) {
                SystemClock.sleep(1000)
                val hour = if (isTimer) (timeF / 60).toInt() else 0
                val min = if (isTimer) (timeF % 60).toInt() else timeF.toInt()
                timer.onUpdate(hour,min)
                if (timeF==1.0) {
                    timer.endTime()
                    break
                }
                else {
                    timeF--
                }
            }
        }.start()
    }

    fun isPackageInstalled(
        packageName: String,
        packageManager: PackageManager
    ): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package the system does not
            // report, and that becomes false.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun setInputTypePass(pass:EditText){
        pass.transformationMethod = PasswordTransformationMethod()
    }

    /**
     * endTime gets onClick with a null view when the animation ends, so the listener must not rely
     * on its argument.
     */
    fun startViewAnim(con: Context?, view: View,anim:Int,endTime: View.OnClickListener?){
        val mAnimation: Animation =
            AnimationUtils.loadAnimation(con, anim)
        mAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                endTime?.onClick(null)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.animation = mAnimation
    }

    /**
     * Starts the target with a fade transition; when isFinish is true, finishing afterward takes
     * the caller off the back stack.
     */
    fun startActivityAnimation(from: Activity,to:Class<*>,isFinish:Boolean){
        val options = ActivityOptions.makeCustomAnimation(from, android.R.anim.fade_in,
            android.R.anim.fade_out)
        from.startActivity(Intent(from, to), options.toBundle())
        if (isFinish) {
            from.finish()
        }
    }
    fun startActivityAnimation(from: Context,to:Class<*>){
        val options = ActivityOptions.makeCustomAnimation(from, android.R.anim.fade_in,
            android.R.anim.fade_out)
        from.startActivity(Intent(from, to), options.toBundle())
    }
    fun startActivityAnimation(from: Activity,to:Class<*>,isFinish:Boolean,startAnim:Int,endAnim:Int){
        val options = ActivityOptions.makeCustomAnimation(from, startAnim, endAnim)
        from.startActivity(Intent(from, to), options.toBundle())
        if (isFinish) {
            from.finish()
        }
    }


    fun isNotNullProperty(item:String?):Boolean{
        // False for null and for the strings "null" and "0"; any other text, such as "12", is
        // true.
        return item != null && item != "null" && item != "0"
    }
}
