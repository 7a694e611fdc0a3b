package com.evderia.thinkdirtyapp.util

import java.io.InputStream
import java.io.OutputStream

/**
 * Stream helpers for file copies.
 */
object IOUtil {

    /**
     * Copies all of the input into the output, then closes both; with no input the output is
     * closed empty.
     */
    @JvmStatic
    fun inputToOutputStream(input: InputStream?, output: OutputStream) {
        // The output is closed even if reading or writing throws. use closes the input the same
        // way.
        output.use { out ->
            input?.use { it.copyTo(out) }
        }
    }
}
