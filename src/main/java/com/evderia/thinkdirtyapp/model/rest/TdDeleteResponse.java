/*
 * Subclass of TdResponse that adds no fields or behaviour.
 */
package com.evderia.thinkdirtyapp.model.rest;

@SuppressWarnings("ALL")
public class TdDeleteResponse extends TdResponse
{
}
