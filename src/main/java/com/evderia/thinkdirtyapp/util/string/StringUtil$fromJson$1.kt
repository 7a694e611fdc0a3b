/*
 * Captures the Any type as a TypeToken for Gson parsing.
 */
package com.evderia.thinkdirtyapp.util.string

import com.google.gson.reflect.TypeToken

class `StringUtil$fromJson$1` : TypeToken<Any>()
