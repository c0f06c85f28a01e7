/*
 * Shows the details of one service passed in through the launching Intent: name, contact data,
 * description, rating, photos, service item groups and working hours. Taps are routed to the
 * reviews, booking and emergency screens through the inherited navigator. onCreate fixes the
 * order: inflate the layout, bind views, inject, read the entity from the Intent and hand it to
 * the presenter, then schedule the panel height and fill every view. The entity held in
 * serviceModel is the shared state that every fill method and click handler reads. The presenter
 * derives the panel height and the hours text from that same entity.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.presentation.adapters.PhotoPagerAdapter;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.CustomerServiceModule;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;
import com.renvalix.android.motoguy.presentation.view.ExpandableLayout;
import com.renvalix.android.motoguy.tools.DesignUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import javax.inject.Inject;

public class CustomerServiceDetailActivity extends BaseActivity {
    /**
     * Extra key used by newIntent when writing the entity and by getArguments when reading it
     * back, so both sides must use this one constant.
     */
    private static final String KEY_SERVICE_ENTITY = "service_entity";

    /**
     * Set by dependency injection in onCreate; getArguments, the posted panel-height task and
     * initWorkHours all read it, so it must be set before they run.
     */
    @Inject
    ServiceProfilePresenter presenter;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.rating_service)
    RatingBar serviceRatingBar;
    @BindView(R.id.place_description)
    TextView serviceDescription;
    @BindView(R.id.place_name)
    TextView serviceName;
    @BindView(R.id.place_address)
    TextView serviceAddress;
    @BindView(R.id.rating_value)
    TextView serviceRatingText;
    @BindView(R.id.service_email)
    TextView serviceEmail;
    @BindView(R.id.service_phone)
    TextView servicePhone;
    @BindView(R.id.mon_fri_hours)
    TextView monFriHours;
    @BindView(R.id.weekend_hours)
    TextView weekendHours;
    @BindView(R.id.tv_request_emergency)
    TextView requestEmergencyTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager_customer_service_photo)
    ViewPager bannerViewPager;
    /**
     * Whole service items section, hidden when there are no item groups; the group views
     * themselves go into expandableGroupsContainer below.
     */
    @BindView(R.id.ll_service_items)
    LinearLayout expandableGroupsContainerLayout;
    @BindView(R.id.expandable_groups_container)
    LinearLayout expandableGroupsContainer;
    /**
     * Holds one dot view per photo, built in prepareCircleIndicators and recoloured by
     * updateIndicators.
     */
    @BindView(R.id.circle_state)
    LinearLayout circleLayout;
    @BindView(R.id.fab_booking)
    View fabBtn;
    @BindView(R.id.book_service_layout)
    RelativeLayout bookServiceLayout;
    @BindView(R.id.all_reviews)
    View allReviewsTextView;
    @BindView(R.id.arrow_reviews)
    View arrowReviewsImageView;
    @BindView(R.id.placeholder_service_photo)
    View ivPlaceholder;

    /**
     * Entity read from the Intent in getArguments; all fill methods and click handlers read it, so
     * it must be set before fillLayout runs.
     */
    private ServiceEntity serviceModel;

    private PhotoPagerAdapter pagerAdapter;

    /**
     * Photo list cached by prepareBannerPager so that setPhotoPlaceholder can test it; it is null
     * when the entity returns no list.
     */
    private List<PhotoEntity> photoList;

    /**
     * Builds the launch Intent, storing the entity as a Parcelable extra under KEY_SERVICE_ENTITY
     * so getArguments can restore it in the new activity.
     */
    public static Intent newIntent(Context context, ServiceEntity entity) {
        Intent intent = new Intent(context, CustomerServiceDetailActivity.class);
        intent.putExtra(KEY_SERVICE_ENTITY, entity);
        return intent;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds a subcomponent with a new CustomerServiceModule and injects this activity, which
        // fills its @Inject fields, including the presenter.
        appComponent.customerServiceComponent(new CustomerServiceModule()).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.customer_service_detail_activity);
        // Views are bound before injection and before the arguments are read, and fillLayout below
        // depends on both the bound views and serviceModel.
        ButterKnife.bind(this);
        getDaggerInjecting(this);

        // Must run after injection, because it hands the entity to the presenter;
        // setSlidePanelHeight and initWorkHours then rely on the presenter already holding it.
        getArguments();
        setSlidePanelHeight();
        fillLayout();
    }

    private void getArguments() {
        serviceModel = getIntent().getParcelableExtra(KEY_SERVICE_ENTITY);
        presenter.setServiceEntity(serviceModel);
    }

    private void setSlidePanelHeight() {
        // Posting to a Handler created on the main thread defers the height calculation until
        // after onCreate returns, so the panel height is applied in a later main-loop message
        // rather than during creation.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                slidingUpPanelLayout.setPanelHeight(presenter.calculatePanelHeight());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow is handled, and it acts as a back press; the method returns
        // false for every item, including this one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden, the title is set on the toolbar directly from the
        // service name, and the toolbar title is then restyled with the default font.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(serviceModel.getServiceName());
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    /**
     * Fills all static content from serviceModel. The emergency and booking entry points each
     * appear only when the matching flag on the entity is true; otherwise they are removed from
     * the layout with GONE.
     */
    private void fillLayout() {
        initToolbar();
        initPhotoPager();
        serviceEmail.setText(serviceModel.getServiceEmail());
        serviceDescription.setText(serviceModel.getServiceDescription());
        servicePhone.setText(serviceModel.getServicePhoneNumber());
        serviceName.setText(serviceModel.getServiceName());
        serviceAddress.setText(serviceModel.getServiceAddress());
        if (serviceModel.getServiceEmergency()) {
            requestEmergencyTv.setVisibility(View.VISIBLE);
        } else {
            requestEmergencyTv.setVisibility(View.GONE);
        }
        if (serviceModel.getServicePlanned()) {
            bookServiceLayout.setVisibility(View.VISIBLE);
        } else {
            bookServiceLayout.setVisibility(View.GONE);
        }
        setRating();
        initExpandableMenu();
        initWorkHours();
    }

    private void initPhotoPager() {
        prepareBannerPager();
        prepareCircleIndicators();
    }

    /**
     * Attaches a photo adapter only when the list is non-empty; with a null or empty list the
     * pager gets no adapter and the placeholder is shown instead. The page listener is added in
     * either case and reacts only to page selection.
     */
    private void prepareBannerPager() {
        photoList = serviceModel.getServicePhotoList();
        if (photoList != null && !photoList.isEmpty()) {
            pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), photoList);
            bannerViewPager.setAdapter(pagerAdapter);
        }
        setPhotoPlaceholder();
        bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Marks exactly one dot as active: the one whose index equals the selected page modulo the
     * photo count. For example, with 3 photos and position 4, 4 % 3 = 1, so the second dot is
     * active and the others are inactive.
     */
    private void updateIndicators(int position) {
        for (int i = 0; i < circleLayout.getChildCount(); i++) {
            View v = circleLayout.getChildAt(i);
            v.setBackgroundResource(position % serviceModel.getServicePhotoList().size() == i
                    ? R.drawable.slider_circle_active : R.drawable.slider_circle_no_active);
        }
    }

    /**
     * Rebuilds the dot row from scratch, one square view of the indicator size per photo, with the
     * first dot active to match the pager's initial page. When the list is null or empty nothing
     * is changed, so the row keeps whatever the layout already had.
     */
    private void prepareCircleIndicators() {
        if (serviceModel.getServicePhotoList() != null && !serviceModel.getServicePhotoList().isEmpty()) {
            circleLayout.removeAllViews();

            int circleSizePx = getResources().getDimensionPixelSize(R.dimen.component_circle_indicator_size);

            for (int i = 0; i < serviceModel.getServicePhotoList().size(); i++) {
                View v = new View(this);

                if (i == 0) {
                    v.setBackgroundResource(R.drawable.slider_circle_active);
                } else {
                    v.setBackgroundResource(R.drawable.slider_circle_no_active);
                }
                circleLayout.addView(v, circleSizePx, circleSizePx);
            }
        }
    }

    /**
     * The placeholder is the inverse of the pager: it is visible exactly when there are no photos
     * to page through.
     */
    private void setPhotoPlaceholder() {
        if (photoList != null && !photoList.isEmpty()) {
            ivPlaceholder.setVisibility(View.GONE);
        } else {
            ivPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The rating string is parsed into the bar's star value, so "4.5" becomes 4.5; a null rating
     * leaves the bar at its layout default. The review count drives both the formatted text and
     * whether the review links show: a null count hides them, while any non-null count, including
     * 0, shows them.
     */
    private void setRating() {
        if (serviceModel.getServiceRating() != null) {
            String rating = serviceModel.getServiceRating();
            serviceRatingBar.setRating(Float.parseFloat(rating));
        }

        if (serviceModel.getServiceFeedbackCount() != null) {
            int feedbackCount = serviceModel.getServiceFeedbackCount();
            serviceRatingText.setText(String.format(getResources().getString(R.string.service_details_rating_format),
                    feedbackCount));
            setReviewLayoutVisibility(true);
        } else {
            setReviewLayoutVisibility(false);
        }
    }

    /**
     * Keeps the all-reviews text and its arrow in step, since both open the same feedback screen.
     */
    private void setReviewLayoutVisibility(boolean isVisible){
        allReviewsTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        arrowReviewsImageView.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates one full-width ExpandableLayout per item group, in list order, each with the grey
     * shadow stroke background. The container is emptied first, so calling this again does not
     * duplicate groups; with no groups the whole section is hidden.
     */
    private void initExpandableMenu() {
        List<ServiceItemGroupEntity> serviceItemGroups = serviceModel.getServiceItemGroups();
        if (serviceItemGroups != null && !serviceItemGroups.isEmpty()) {
            expandableGroupsContainerLayout.setVisibility(View.VISIBLE);
            expandableGroupsContainer.removeAllViews();
            for (ServiceItemGroupEntity group : serviceItemGroups) {
                ExpandableLayout expandableLayout = new ExpandableLayout(this);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                expandableLayout.setLayoutParams(layoutParams);

                expandableLayout.setBackground(getResources().getDrawable(R.drawable.grey_shadow_stroke));
                expandableLayout.setData(group, false, false, false);
                expandableGroupsContainer.addView(expandableLayout);
            }
        } else {
            expandableGroupsContainerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The hours strings come from the presenter, which received the entity in getArguments.
     */
    private void initWorkHours() {
        monFriHours.setText(presenter.getMonFriHours());
        weekendHours.setText(presenter.getWeekendHours());
    }

    /**
     * Both the text and the arrow open the feedback screen for this service, passing its name and
     * id.
     */
    @OnClick({R.id.arrow_reviews, R.id.all_reviews})
    void onReviewsClick() {
        navigator.openServiceFeedbackActivity(this, serviceModel.getServiceName(), serviceModel.getServiceId());
    }

    /**
     * This handler is bound to book_service_layout, not to fab_booking. fabBtn has no click
     * handler.
     */
    @OnClick(R.id.book_service_layout)
    void onBookServiceClick() {
        navigator.openCreateBookingActivity(this, serviceModel);
    }

    /**
     * Passes the whole entity to the emergency screen; the trigger view is visible only when the
     * service's emergency flag is set.
     */
    @OnClick(R.id.tv_request_emergency)
    void onClickRequestEmergency() {
        navigator.openEmergencyActivity(this, serviceModel);
    }
}
