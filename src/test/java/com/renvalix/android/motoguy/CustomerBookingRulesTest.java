/*
 * Robolectric tests that drive the customer's booking detail screen and profile editor through
 * their refusal paths, then compare what the backend stored. Each test builds its data with the
 * Seed helper from CustomerBookingJobsTest and opens the navigation menu on the bookings or
 * profile section. It then reaches a booking row or the editor through the shared openRow and
 * openEditor helpers. Shown views, toasts and alerts are checked against the stored booking or
 * customer record. The sign-out after each test keeps one test's Firebase session from carrying
 * into the next.
 */
package com.renvalix.android.motoguy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.CustomerBookingJobsTest.Seed;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

import static com.renvalix.android.motoguy.CustomerBookingJobsTest.BOOKINGS;
import static com.renvalix.android.motoguy.CustomerBookingJobsTest.PROFILE;
import static com.renvalix.android.motoguy.CustomerBookingJobsTest.openEditor;
import static com.renvalix.android.motoguy.CustomerBookingJobsTest.openRow;
import static com.renvalix.android.motoguy.CustomerBookingJobsTest.pickFromGallery;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10: the rules and error paths that jobs 18, 19, 20, 22 and 23 rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerBookingRulesTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** The detail screen offers cancel on new bookings, pay on closed ones, feedback only while unmarked. */
    @Test
    public void detailOffersWhatTheStatusAllows() throws Exception {
        // Three bookings are made: one left pending, one declined, and one accepted, closed and
        // already given a mark and comment by the customer.
        Seed seed = new Seed("11");
        seed.book("planned", 3);
        seed.move(seed.book("planned", 4), "decline");
        seed.customer.feedback(seed.move(seed.book("planned", 5), "accept", "close"), 4, "Fine");
        ActivityController<NavigationMenuActivity> host = seed.open(BOOKINGS);
        // The pending booking sits alone in the first list and offers only cancel.
        assertEquals("cancel ", offers(openRow(host, 0, 0)));
        // Brings the menu back to the resumed state before the next row is opened from it.
        host.resume();
        // By the assertions, row 0 of the second list is the closed booking that already has
        // feedback, so pay shows but feedback does not.
        assertEquals("pay ", offers(openRow(host, 1, 0)));
        host.resume();
        // Row 1, the declined booking, offers no action, so offers returns the empty string.
        assertEquals("", offers(openRow(host, 1, 1)));
    }

    /** Cancel needs the confirmation; a booking the service closed meanwhile is refused with a message. */
    @Test
    public void cancelNeedsConfirmationAndAnOpenBooking() throws Exception {
        Seed seed = new Seed("12");
        int id = seed.book("planned", 3);
        Activity detail = openRow(seed.open(BOOKINGS), 0, 0);
        // Looked up before the click so the same view can be checked first shown and then hidden.
        View question = detail.findViewById(R.id.dialog_cancel_layout);
        AppHost.click(detail.findViewById(R.id.tv_cancel));
        assertTrue(question.isShown());
        AppHost.click(detail.findViewById(R.id.tv_dialog_no));
        // The idle lets the dismissal and any posted work finish before visibility and the stored
        // status are read.
        AppHost.idle(1000);
        assertFalse(question.isShown());
        // Answering no must leave the booking pending on the server.
        assertEquals("pending", Backend.storedBooking(id).get("status").getAsString());

        // The service accepts and closes the booking behind the open screen, so the screen still
        // offers cancel but the server has to refuse it.
        seed.move(id, "accept", "close");
        AppHost.click(detail.findViewById(R.id.tv_cancel));
        AppHost.click(detail.findViewById(R.id.tv_dialog_yes));
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The refusal appears as an alert with booking_error, the success notification stays
        // hidden, and the stored status remains closed.
        assertEquals(detail.getString(R.string.booking_error), AppHost.alertMessage());
        assertFalse(detail.findViewById(R.id.notification_layout).isShown());
        assertEquals("closed", Backend.storedBooking(id).get("status").getAsString());
    }

    /** An amount that is no number, or below 1, never reaches the checkout; with no bill no amount shows. */
    @Test
    public void paymentNeedsAnAmountOfAtLeastOne() throws Exception {
        Seed seed = new Seed("13");
        // The first booking is closed with no bill, the second is billed 0.5, and the third is
        // billed with text that is no number.
        seed.move(seed.book("planned", 3), "accept", "close");
        seed.bill(seed.move(seed.book("planned", 4), "accept", "close"), "0.5");
        seed.bill(seed.move(seed.book("planned", 5), "accept", "close"), "abc");
        ActivityController<NavigationMenuActivity> host = seed.open(BOOKINGS);
        // By this order, row 0 is the bill "abc" and row 1 the bill "0.5". Text that is no number
        // gets the enter-amount toast, and 0.5 gets the minimum-of-1 toast.
        String[] refusals = {"Please enter the amount.", "Minimum amount is Re.1"};
        for (int row = 0; row < refusals.length; row++) {
            Activity detail = openRow(host, 1, row);
            AppHost.click(detail.findViewById(R.id.tv_pay));
            // The checkout panel shows only after the bill has loaded, so the test idles and waits
            // for it before pressing the payment button.
            AppHost.idle(3000);
            AppHost.waitFor(detail.findViewById(R.id.payment_rzp_layout)::isShown);
            AppHost.click(detail.findViewById(R.id.razorpay));
            assertEquals(refusals[row], ShadowToast.getTextOfLatestToast());
            // Finishing the detail and resuming the menu returns to the list, so the next row can
            // be opened.
            detail.finish();
            host.resume();
        }
        // Neither refusal reached the payment flow, so its failure toast never appeared.
        assertFalse(ShadowToast.showedToast("Payment has Failed!!"));

        Activity unbilled = openRow(host, 1, 2);
        AppHost.click(unbilled.findViewById(R.id.tv_pay));
        AppHost.idle(3000);
        // Captured while the bill is loading, so the wait below can watch this dialog close.
        Dialog progress = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !progress.isShowing());
        // With no bill, the amount panel never opens.
        assertFalse(unbilled.findViewById(R.id.payment_rzp_layout).isShown());
    }

    /** An empty required field, or a year outside 1900 to this year, shows its message and sends nothing. */
    @Test
    public void editRefusesEmptyFieldsAndYearsOutOfRange() throws Exception {
        Seed seed = new Seed("14");
        // Snapshot of the stored record, compared after the refused saves to show that nothing was
        // sent.
        JsonObject before = seed.customerRecord();
        Activity edit = openEditor(seed.open(PROFILE));
        TextView lastName = edit.findViewById(R.id.customer_profile_last_name);
        TextView year = edit.findViewById(R.id.sign_up_customer_car_registration_year);
        View save = edit.findViewById(R.id.tv_save_changes);

        lastName.setText("");
        AppHost.click(save);
        String required = edit.getString(R.string.validation_empty_field_error);
        // The message is set both as the field's error and as a toast.
        assertEquals(required, String.valueOf(lastName.getError()));
        assertEquals(required, ShadowToast.getTextOfLatestToast());
        lastName.setText("Rao");
        String outOfRange = edit.getString(R.string.irregular_year_error);
        // 1899 is one below the lower bound and next year is one above the upper bound, so both
        // lie just outside the accepted range of 1900 to the current year.
        for (String wrong : new String[]{"1899", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1)}) {
            year.setText(wrong);
            AppHost.click(save);
            assertEquals(outOfRange, String.valueOf(year.getError()));
            assertEquals(outOfRange, ShadowToast.getTextOfLatestToast());
        }
        AppHost.idle(500);
        // After the refused saves, the stored record still equals the snapshot.
        assertEquals(before, seed.customerRecord());

        // 1900 itself is accepted, so the lower bound is inclusive. The save then writes the last
        // name and the year into the first vehicle.
        year.setText("1900");
        AppHost.click(save);
        AppHost.waitFor(edit.findViewById(R.id.notification_layout)::isShown);
        JsonObject after = seed.customerRecord();
        assertEquals("Rao", after.get("lastName").getAsString());
        assertEquals("1900", after.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("registrationYear").getAsString());
    }

    /** A customer without a vehicle saves the profile, and the vehicle fields become the vehicle. */
    @Test
    public void editWithoutVehicleSavesTheFields() throws Exception {
        Backend customer = new Backend("firebase:+1555101601");
        // The customer starts with an empty vehicles array, so there is no vehicle to update.
        customer.becomeCustomer("{\"firstName\":\"Meera\",\"lastName\":\"Iyer\",\"phoneNumber\":\"+1555101601\","
                + "\"email\":\"meera@example.com\",\"vehicles\":[]}");
        AppHost.signedIn(customer);
        ActivityController<NavigationMenuActivity> host = AppHost.menu();
        AppHost.openSection(host.get(), PROFILE);
        Activity edit = openEditor(host);
        AppHost.type(edit, R.id.customer_profile_first_name, "Mira");
        AppHost.type(edit, R.id.sign_up_customer_car_make, "Bajaj");
        AppHost.type(edit, R.id.sign_up_customer_car_model, "Pulsar");
        AppHost.type(edit, R.id.sign_up_customer_vehicle_number, "KA05CD16");
        AppHost.type(edit, R.id.sign_up_customer_car_registration_year, "2020");
        AppHost.click(edit.findViewById(R.id.tv_save_changes));
        AppHost.waitFor(edit.findViewById(R.id.notification_layout)::isShown);
        // The vehicle fields typed in the editor became the first entry of vehicles, and the
        // first-name change was saved beside it.
        JsonObject after = customer.me().getAsJsonObject("customer");
        assertEquals("Mira", after.get("firstName").getAsString());
        assertEquals("Pulsar", after.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("model").getAsString());
    }

    /** A gallery left without a pick uploads nothing; a picture that cannot be read shows why. */
    @Test
    public void avatarNeedsAReadablePicture() throws Exception {
        Seed seed = new Seed("15");
        ActivityController<NavigationMenuActivity> host = seed.open(PROFILE);
        // Waiting for the seeded first name in the menu's container ensures the profile has loaded
        // before any gallery result arrives.
        AppHost.waitFor(() -> AppHost.texts(host.get().findViewById(R.id.navigation_container)).contains("Asha"));
        // A cancelled gallery result carries no data, so no upload starts and no dialog is left
        // showing.
        shadowOf(host.get()).receiveResult(pickFromGallery(host), Activity.RESULT_CANCELED, null);
        AppHost.idle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The file is never created, so reading the picked URI fails and the alert has to name the
        // file.
        File missing = new File(host.get().getCacheDir(), "missing.png");
        shadowOf(host.get()).receiveResult(pickFromGallery(host), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(missing)));
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && AppHost.alertMessage().contains("missing.png"));
        // The failed read leaves the stored avatar as JSON null.
        assertTrue(seed.customerRecord().get("avatar").isJsonNull());
    }

    /** The actions the detail screen shows, in the order cancel, pay, feedback. */
    private static String offers(Activity detail) {
        // Each shown action appends its name with a trailing space, and the array order fixes
        // cancel, pay, feedback. For example, only pay gives "pay ", and no action gives "".
        String shown = "";
        int[] ids = {R.id.tv_cancel, R.id.tv_pay, R.id.tv_leave_feedback};
        String[] names = {"cancel ", "pay ", "feedback "};
        for (int i = 0; i < ids.length; i++) {
            shown += detail.findViewById(ids[i]).isShown() ? names[i] : "";
        }
        return shown;
    }
}
