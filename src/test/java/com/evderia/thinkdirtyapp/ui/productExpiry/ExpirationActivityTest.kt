/*
 * Tests ExpirationActivity, which sets an expiry date and a reminder for a product on the
 * account's shelf list. The first test picks a date through the material date picker and a
 * reminder through ReminderPickerDialog, saves, and then reads the product back through TDRequests
 * to check the stored values. The second test checks that a rotation closes the reminder picker
 * while keeping the screen. pick() depends on the picker's text-input mode and on the device's
 * short date format.
 */
package com.evderia.thinkdirtyapp.ui.productExpiry

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.ui.dialogs.date_picker.ReminderPickerDialog
import com.evderia.thinkdirtyapp.util.TDMaterialDatePicker
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpirationActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    /** Types the day into the material picker's text field and confirms it. */
    private fun pick(dialog: Dialog, day: String) {
        // The header toggle switches the picker from its calendar to the text field.
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        val format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()) as SimpleDateFormat
        // Uses the locale's SHORT date pattern with any whitespace removed, so the typed text
        // follows the spaceless form the test gives the picker's field.
        format.applyPattern(format.toPattern().replace(Regex("\\s+"), ""))
        // The picker's selections are UTC days, so formatting in UTC keeps the typed day from
        // shifting under another default zone.
        format.timeZone = TimeZone.getTimeZone("UTC")
        val input = dialog.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)
        // Parses the ISO day in UTC and writes it in that pattern. For example, "2020-01-05" under
        // the pattern "M/d/yy" is typed as "1/5/20".
        input.editText!!.setText(format.format(SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(day)!!))
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
    }

    @Test
    fun anExpiryDateAndReminderAreSavedForAShelfProduct() {
        AppStart.signIn("janedoe", "password123")
        val requests = AppStart.provided(TDRequests::class.java)
        // Product 1005 is looked up on the first page of the bathroom list, which supplies its
        // name and its list-product id for the extras.
        val product = requests.requestBathroomList(1).blockingFirst().products.first { it.id == 1005L }
        val intent = Intent(AppStart.app(), ExpirationActivity::class.java)
            .putExtra("product_id", product.id)
            .putExtra("product_name", product.name)
            .putExtra("list_product_id", product.listProductId)
        val activity = Robolectric.buildActivity(ExpirationActivity::class.java, intent).setup().get()
        val save = activity.findViewById<View>(R.id.save_btn)
        // Save stays disabled until a date has been chosen.
        assertFalse(save.isEnabled)

        activity.findViewById<View>(R.id.expiry_date_select).performClick()
        AppStart.waitFor("date picker") { activity.supportFragmentManager.findFragmentByTag(TDMaterialDatePicker.tag) != null }
        val picker = activity.supportFragmentManager.findFragmentByTag(TDMaterialDatePicker.tag) as MaterialDatePicker<*>
        pick(picker.requireDialog(), "2020-01-05")
        // The chosen day is shown in the "MMM dd, yyyy" form.
        AppStart.waitFor("expiry date") { activity.findViewById<TextView>(R.id.expiry_date_select).text.toString() == "Jan 05, 2020" }

        activity.findViewById<View>(R.id.notify_me_date).performClick()
        AppStart.waitFor("reminder picker") { activity.supportFragmentManager.findFragmentByTag(ReminderPickerDialog.tag) != null }
        val reminder = (activity.supportFragmentManager.findFragmentByTag(ReminderPickerDialog.tag) as ReminderPickerDialog).requireView()
        // Sets the picker's value directly. Done then writes the label that the next line checks.
        reminder.findViewById<NumberPicker>(R.id.number_picker).value = 14
        reminder.findViewById<View>(R.id.done_btn).performClick()
        assertEquals("14 Days Before Expiry Date", activity.findViewById<TextView>(R.id.notify_me_date).text.toString())

        save.performClick()
        // Saving finishes the screen. The product is then fetched again, and its expiry must carry
        // 14 days and the picked day.
        AppStart.waitFor("expiry saved") { activity.isFinishing }
        val expiry = requests.requestBathroomList(1).blockingFirst().products.first { it.id == 1005L }.listProductExpiry!!
        assertEquals(14, expiry.expiryNotificationDays)
        assertEquals("2020-01-05", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(expiry.expiryDate!!))
    }

    /** A rotation while the reminder picker shows keeps the screen and closes the picker. */
    @Test
    fun aRotationWithTheReminderPickerOpenClosesIt() {
        AppStart.signIn("janedoe", "password123")
        // Only the product id is passed here, since this test never saves.
        val intent = Intent(AppStart.app(), ExpirationActivity::class.java).putExtra("product_id", 1005L)
        val controller = Robolectric.buildActivity(ExpirationActivity::class.java, intent).setup()
        controller.get().findViewById<View>(R.id.notify_me_date).performClick()
        // AppStart.dialog returns the fragment shown under that tag, or null when there is none.
        AppStart.waitFor("reminder picker") { AppStart.dialog(controller.get(), ReminderPickerDialog.tag) != null }

        controller.recreate()
        AppStart.settle()
        assertNull(AppStart.dialog(controller.get(), ReminderPickerDialog.tag))
    }
}
