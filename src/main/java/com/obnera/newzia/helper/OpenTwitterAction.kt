/*
 * A function object visible only in this file; invoke does nothing.
 */
package com.obnera.newzia.helper

private object OpenTwitterAction: () -> Unit {
    override fun invoke() {
    }
}
