/*
 * File-private object usable as a () -> Unit; its invoke is empty.
 */
package com.obnera.newzia.helper

private object OpenMessengerAction: () -> Unit {
    override fun invoke() {
    }
}
