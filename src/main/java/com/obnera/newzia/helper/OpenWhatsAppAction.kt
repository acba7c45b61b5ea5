/*
 * File-private () -> Unit object whose invoke performs no action.
 */
package com.obnera.newzia.helper

private object OpenWhatsAppAction: () -> Unit {
    override fun invoke() {
    }
}
