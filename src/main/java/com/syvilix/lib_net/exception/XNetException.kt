/*
 * Unchecked exception that carries an integer code and a non-null message, both writable.
 */
package com.syvilix.lib_net.exception

class XNetException: RuntimeException {
    var code: Int
    override var message: String

    constructor(code: Int, message: String) : super() {
        this.code = code
        this.message = message
    }
}
