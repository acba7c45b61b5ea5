/*
 * Callback for timer progress, with elapsed and duration, and for the timer's end.
 */
package com.obnera.newzia.interfaces

interface InterfaceTimer {
    fun onUpdate(elapsed:Int, duration:Int)
    fun endTime()

}
