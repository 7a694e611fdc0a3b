/*
 * Declares an empty class with no properties or methods.
 */
package com.evderia.thinkdirtyapp.model.rest.brand

class `Brand$$ExternalSyntheticBackport0`
