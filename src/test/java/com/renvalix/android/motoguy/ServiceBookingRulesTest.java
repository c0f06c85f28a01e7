package com.renvalix.android.motoguy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvalix.android.motoguy.presentation.view.activity.DeclineBookActivity;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.RescheduleBookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvalix.android.motoguy.ServiceBookingJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths that the service owner's booking jobs (29-36) rest on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceBookingRulesTest {

    private static final List<String> ACTIONS = Arrays.asList("Decline reason", "This booking is completed.",
            "Amount to charge", "Accept", "Decline", "Reschedule", "Complete", "Cancel booking");

    @Before
    public void device() throws Exception {
        prepareDevice();
    }

    @After
    public void signOut() {
        tidy();
    }

    /** Each tab's booking opens with the actions of its status, and a declined one with its reason. */
    @Test
    public void detailOffersTheActionsOfItsStatus() throws Exception {
        Backend owner = owner("80");
        int service = owner.service().get("id").getAsInt();
        customer("81", "Asha", "Kumar", "Shine").book(service, "planned");
        Backend bala = customer("82", "Bala", "Nair", "Activa");
        owner.transit(bala.book(service, "planned"), "accept");
        int closed = bala.book(service, "planned");
        owner.transit(closed, "accept");
        owner.transit(closed, "close");
        int declined = bala.book(service, "planned");
        owner.transit(declined, "decline", "Full");
        NavigationMenuActivity menu = openList(owner, PLANNED, false);

        assertEquals(Arrays.asList("Accept", "Decline", "Reschedule"), actions(openRow(menu, NEW, 0)));
        assertEquals(Arrays.asList("This booking is completed."), actions(openRow(menu, ACCEPTED, 0)));
        assertEquals(Arrays.asList("Amount to charge", "Complete", "Cancel booking"), actions(openRow(menu, ACCEPTED, 1)));
        Activity declinedDetail = openRow(menu, DECLINED, 0);
        assertEquals(Arrays.asList("Decline reason"), actions(declinedDetail));
        assertEquals("Full", AppHost.text(declinedDetail, R.id.decline_reason_textView));
    }

    /** An empty amount, decline reason or reschedule message shows its message and sends nothing. */
    @Test
    public void emptyInputIsRefusedAndNothingIsSent() throws Exception {
        Backend owner = owner("83");
        int service = owner.service().get("id").getAsInt();
        Backend asha = customer("84", "Asha", "Kumar", "Shine");
        int pending = asha.book(service, "planned");
        int agreed = asha.book(service, "planned");
        owner.transit(agreed, "accept");
        NavigationMenuActivity menu = openList(owner, PLANNED, false);

        Activity accepted = openRow(menu, ACCEPTED, 0);
        AppHost.waitFor(() -> serviceLoaded(accepted));
        AppHost.click(accepted, R.id.tv_complete);
        assertEquals("please enter the amount", ShadowToast.getTextOfLatestToast());

        Activity detail = openRow(menu, NEW, 0);
        AppHost.click(detail, R.id.tv_decline);
        Activity decline = AppHost.launch(DeclineBookActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        AppHost.type(decline, R.id.et_decline_reason, "   ");
        AppHost.click(decline, R.id.tv_send);
        assertEquals("Please fill in the required fields.", ShadowToast.getTextOfLatestToast());
        assertTrue(!decline.isFinishing());

        AppHost.click(detail, R.id.tv_reschedule);
        Activity reschedule = AppHost.launch(RescheduleBookActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        ShadowToast.reset();
        AppHost.click(reschedule, R.id.tv_send);
        assertEquals("Please fill in the required fields.", ShadowToast.getTextOfLatestToast());

        AppHost.idle(500);
        assertEquals("pending", Backend.storedBooking(pending).get("status").getAsString());
        assertEquals("accepted", Backend.storedBooking(agreed).get("status").getAsString());
        assertEquals(null, amount(agreed));
        assertEquals(null, sms("+15551218442"));
    }

    /** A change that the booking's state no longer allows (the customer canceled it meanwhile). */
    @Test
    public void refusedChangeShowsTheBookingError() throws Exception {
        Backend owner = owner("85");
        Backend asha = customer("86", "Asha", "Kumar", "Shine");
        int id = asha.book(owner.service().get("id").getAsInt(), "planned");
        Activity detail = openRow(openList(owner, PLANNED, false), NEW, 0);
        asha.transit(id, "cancel");

        AppHost.click(detail, R.id.tv_accept);
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("This booking cannot be changed in its current state.", AppHost.alertMessage());
        assertEquals("canceled", Backend.storedBooking(id).get("status").getAsString());
        assertTrue(!detail.findViewById(R.id.notification_layout).isShown());
        assertEquals(null, sms("+15551218642"));
    }

    /** More bookings than a page: the list goes on with page 2, each booking once, oldest last. */
    @Test
    public void longListGoesOnWithTheNextPage() throws Exception {
        Backend owner = owner("87");
        int service = owner.service().get("id").getAsInt();
        customer("88", "Zoe", "Lal", "Shine").book(service, "planned");
        Backend asha = customer("89", "Asha", "Kumar", "Shine");
        for (int i = 0; i < 21; i++) {
            asha.book(service, "planned");
        }
        NavigationMenuActivity menu = openList(owner, PLANNED, false);

        RecyclerView rows = AppHost.tab(menu, NEW);
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() >= 22);
        AppHost.idle(500);
        assertEquals(22, rows.getAdapter().getItemCount());
        rows.scrollToPosition(21);
        AppHost.idle(100);
        TextView last = rows.findViewHolderForAdapterPosition(21).itemView.findViewById(R.id.tv_booking_first_name);
        assertEquals("Zoe", last.getText().toString());
    }

    /** The action labels that the detail screen shows, in screen order. */
    private static List<String> actions(Activity detail) {
        List<String> shown = new ArrayList<>();
        for (String line : AppHost.texts(detail).split("\n")) {
            if (ACTIONS.contains(line)) {
                shown.add(line);
            }
        }
        return shown;
    }
}
