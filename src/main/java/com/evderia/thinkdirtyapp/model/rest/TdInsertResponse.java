/*
 * Declares no fields, so deserializing into it keeps no values.
 */
package com.evderia.thinkdirtyapp.model.rest;

public class TdInsertResponse
{
}
