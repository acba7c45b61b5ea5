/*
 * Generic callback that receives loaded data of type T on completion.
 */
package com.obnera.newzia.interfaces

public interface OnDataLoaded<T> {
    fun onLoadComplete(data: T)


}
