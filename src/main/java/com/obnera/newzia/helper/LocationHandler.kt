package com.obnera.newzia.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * Saves the newest last known location of the enabled providers, so ApiClient can send it. Does
 * nothing when no location permission has been granted; it never asks for one.
 */
class LocationHandler(activity: Activity) {
    init {
        val granted = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val location = manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            if (location != null) {
                val prefs = SharedPreferencesApp.getInstance(activity)
                prefs.latitude = location.latitude.toString()
                prefs.longitude = location.longitude.toString()
            }
        }
    }
}
