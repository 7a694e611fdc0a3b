package com.evderia.thinkdirtyapp.util

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object IOUtil {
    /**
     * Copies the whole input to the output and closes both; a null input leaves the output empty.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun inputToOutputStream(input: InputStream?, output: OutputStream) {
        output.use { out ->
            input?.use { it.copyTo(out) }
        }
    }
}
