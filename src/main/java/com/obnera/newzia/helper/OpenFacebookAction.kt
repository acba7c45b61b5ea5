/*
 * Declares a file-private function object whose invoke does nothing.
 */
package com.obnera.newzia.helper

private object OpenFacebookAction: () -> Unit {
    override fun invoke() {
    }
}
