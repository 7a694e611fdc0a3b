/*
 * Declares an empty class with no fields or methods; instances carry no data.
 */
package com.evderia.thinkdirtyapp.model.view;

public class IngredientFeedbackView {
}
