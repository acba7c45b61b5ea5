/*
 * Reports network availability changes to a single listener held in the companion object, which
 * any component can set or clear. On each broadcast the receiver checks the active network, and it
 * calls the listener only when one is set.
 */
package com.obnera.newzia.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (connectivityReceiverListener != null) connectivityReceiverListener!!.onNetworkConnectionChanged(
            isConnectedOrConnecting(context)
        )
    }

    private fun isConnectedOrConnecting(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // False when there is no active network; a network that is still connecting counts as
        // connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }

}
