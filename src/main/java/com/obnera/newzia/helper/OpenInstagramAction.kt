/*
 * A file-private function object; calling it has no effect.
 */
package com.obnera.newzia.helper

private object OpenInstagramAction: () -> Unit {
    override fun invoke() {
    }
}
