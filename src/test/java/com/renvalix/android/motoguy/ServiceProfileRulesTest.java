/*
 * Robolectric tests for the edge cases of the same owner screens: an empty profile, cancelled or
 * failing picks, names that are too short, moving services between groups, swiping groups, and
 * paging reviews. They reuse the seeding, scrolling, swiping and saving helpers of
 * ServiceProfileJobsTest through static imports. Each test seeds its own owner with a distinct
 * phone number, signs in, drives the screen, and where a save happens, compares the backend's
 * stored service with the expected values.
 */
package com.renvalix.android.motoguy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.renvalix.android.motoguy.ServiceProfileJobsTest.EDIT;
import static com.renvalix.android.motoguy.ServiceProfileJobsTest.REMOVE;
import static com.renvalix.android.motoguy.ServiceProfileJobsTest.dialogView;
import static com.renvalix.android.motoguy.ServiceProfileJobsTest.editScreen;
import static com.renvalix.android.motoguy.ServiceProfileJobsTest.offers;
import static com.renvalix.android.motoguy.ServiceProfileJobsTest.owner;
import static com.renvalix.android.motoguy.ServiceProfileJobsTest.photos;
import static com.renvalix.android.motoguy.ServiceProfileJobsTest.reviews;
import static com.renvalix.android.motoguy.ServiceProfileJobsTest.row;
import static com.renvalix.android.motoguy.ServiceProfileJobsTest.save;
import static com.renvalix.android.motoguy.ServiceProfileJobsTest.swipeAndTap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 11: the rules and error paths under the service owner's profile jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceProfileRulesTest {

    /**
     * Signs out after each test so the FirebaseAuth user does not leak into the next one.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** A service with no photos, reviews, offers or hours shows the placeholders. */
    @Test
    public void emptyProfile() throws Exception {
        // The extra keys empty the offer groups and the hours; there are no photos and no reviews.
        AppHost.signedIn(owner("+1555110701", ",\"serviceItemGroups\":[],\"workHours\":{}"));
        View screen = AppHost.menu().get().findViewById(R.id.navigation_container);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("Bike Care"));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.placeholder_service_photo).getVisibility());
        // With no reviews, both the rating bar and the count fall back to zero.
        assertEquals(0f, ((RatingBar) screen.findViewById(R.id.rating_service)).getRating(), 0f);
        assertEquals("0 reviews", AppHost.text(screen, R.id.rating_value));
        // Both hour labels are joined, so a single comparison checks that each one is empty.
        assertEquals("", AppHost.text(screen, R.id.mon_fri_hours) + AppHost.text(screen, R.id.weekend_hours));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_service_items).getVisibility());
    }

    /** A cancelled or unreadable photo pick and a cancelled or failed place pick save nothing new; the screen loads again after a failed upload. */
    @Test
    public void cancelledOrFailedPicksChangeNothing() throws Exception {
        Backend owner = owner("+1555110801", "");
        AppHost.signedIn(owner);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<NavigationMenuActivity> menu = AppHost.menu();
        View screen = menu.get().findViewById(R.id.navigation_container);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("Bike Care"));

        View add = screen.findViewById(R.id.fab_add_photo);
        // A cancelled pick delivers no data intent at all.
        shadowOf(menu.get()).receiveResult(AppHost.pickPicture(menu.get(), add), Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.placeholder_service_photo).getVisibility());
        // This file is never written, so the pick returns a URI that cannot be read.
        Uri missing = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg"));
        shadowOf(menu.get()).receiveResult(AppHost.pickPicture(menu.get(), add), Activity.RESULT_OK, new Intent().setData(missing));
        // The progress dialog shown for the upload attempt must close even though the upload
        // fails.
        Dialog progress = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !progress.isShowing());
        assertEquals(0, photos(owner).size());
        // A pause and resume makes the screen load again; the wait checks that this load still
        // finishes after the failure.
        menu.pause().resume();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.layout_refresh);
        AppHost.waitFor(() -> !refresh.isRefreshing());

        menu.pause();
        Activity edit = editScreen();
        // Cancel and the picker's error result are both tried; each carries a status code extra
        // and neither may change the address.
        for (int result : new int[]{Activity.RESULT_CANCELED, PlaceAutocomplete.RESULT_ERROR}) {
            AppHost.click(edit.findViewById(R.id.service_address));
            shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, result,
                    new Intent().putExtra(PlaceAutocomplete.EXTRA_STATUS_CODE, 8));
        }
        assertEquals("12 Gear Street", AppHost.text(edit, R.id.service_address));
        save(edit);
        JsonObject saved = owner.service();
        // Address, place id and location are joined into one string so all three are checked
        // against the seed at once.
        assertEquals("12 Gear Street place-1 {\"lat\":12.97,\"lon\":77.59}", saved.get("address").getAsString()
                + " " + saved.get("placeId").getAsString() + " " + saved.get("location"));
    }

    /** Group and service names of two characters or fewer show their message and are not added. */
    @Test
    public void shortOfferNamesAreRefused() throws Exception {
        Backend owner = owner("+1555110901", "");
        AppHost.signedIn(owner);
        Activity edit = editScreen();
        RecyclerView list = edit.findViewById(R.id.rv_edit_profile);
        // The same message is expected for both the group name and the service name.
        String message = edit.getString(R.string.sign_up_car_service_group_title_error);

        AppHost.click(edit.findViewById(R.id.ll_add_group));
        // "ab" has two characters, which is at the limit that is refused.
        AppHost.fillDialog(R.id.et_group_name, "ab", R.id.tv_edit_group_save);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The dialog stays open after a refusal, so the test closes it itself.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The count of 3 is the same as before the attempt, so no row was added.
        assertEquals(3, list.getAdapter().getItemCount());

        // The toast is reset so the next check sees only the toast raised by the service dialog.
        ShadowToast.reset();
        AppHost.click(row(list, 1).findViewById(R.id.expandable_icon));
        AppHost.idle(500);
        AppHost.click(row(list, 1).findViewById(R.id.service_add_menu_item));
        // " ab " is refused like "ab", so the surrounding spaces do not count toward the length.
        AppHost.fillDialog(R.id.et_service_name, " ab ", R.id.tv_edit_service_save);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        save(edit);
        assertEquals("[Engine: Oil change 500 Chain lube 200]", offers(owner.service()));
    }

    /**
     * A service moved to another group keeps its price; an open group cannot be swiped, a closed
     * one is renamed or removed by swipe.
     */
    @Test
    public void servicesMoveAndGroupsAreRenamedOrRemovedBySwipe() throws Exception {
        Backend owner = owner("+1555111001", "");
        AppHost.signedIn(owner);
        Activity edit = editScreen();
        RecyclerView list = edit.findViewById(R.id.rv_edit_profile);
        AppHost.click(edit.findViewById(R.id.ll_add_group));
        // Adds a second group to move a service into.
        AppHost.fillDialog(R.id.et_group_name, "Tyres", R.id.tv_edit_group_save);

        AppHost.click(row(list, 1).findViewById(R.id.expandable_icon));
        AppHost.idle(500);
        // Edits the chain lube item; selecting spinner entry 1 moves it to the new group.
        swipeAndTap(row(list, 1).findViewById(R.id.rv_service_menu), 1, EDIT);
        ((Spinner) dialogView().findViewById(R.id.group_spinner)).setSelection(1);
        AppHost.click(dialogView().findViewById(R.id.tv_edit_service_save));
        // The seeded group is still expanded, so swiping it must not open the rename dialog.
        swipeAndTap(list, 1, EDIT);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Tapping the icon again collapses the group so it can be swiped.
        AppHost.click(row(list, 1).findViewById(R.id.expandable_icon));
        AppHost.idle(500);
        // After the open group is removed, the new group moves up to position 1 and is renamed
        // there.
        swipeAndTap(list, 1, REMOVE);
        swipeAndTap(list, 1, EDIT);
        AppHost.fillDialog(R.id.et_group_name, "Wheels", R.id.tv_edit_group_save);
        save(edit);
        // The moved item keeps its price of 200 under the renamed group, and the removed group
        // takes the oil change with it.
        assertEquals("[Wheels: Chain lube 200]", offers(owner.service()));
    }

    /** Past 20 reviews the next page is added below the first one. */
    @Test
    public void reviewsPastTwentyKeepTheFirstPage() throws Exception {
        Backend owner = owner("+1555111101", "");
        // Twenty-one reviews are one more than the first page of 20 holds.
        String[] feedback = new String[21];
        for (int i = 0; i < feedback.length; i++) {
            feedback[i] = "4:Visit " + (i + 1);
        }
        reviews(owner, feedback);
        AppHost.signedIn(owner);
        ActivityController<NavigationMenuActivity> host = AppHost.menu();
        NavigationMenuActivity menu = host.get();
        AppHost.openSection(menu, 3);
        RecyclerView list = menu.findViewById(R.id.rv_service_feedbacks);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // A pause and resume must not reload or duplicate the page; the real sleep gives any
        // background load time to land.
        host.pause().resume();
        Thread.sleep(500);
        AppHost.idle(100);
        assertEquals(20, list.getAdapter().getItemCount());

        // Scrolling to the last loaded row triggers the next page, which brings the count to 21.
        list.scrollToPosition(19);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(0);
        AppHost.idle(100);
        // Row 0 still holds the newest review, "Visit 21", so the second page was added below the
        // first page rather than replacing it.
        assertEquals("Visit 21", AppHost.text(row(list, 0), R.id.visible_feedback));
    }
}
