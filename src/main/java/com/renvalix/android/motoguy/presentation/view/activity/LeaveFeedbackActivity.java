/*
 * Collects a written comment and a star rating for a booked service and sends them through
 * FeedbackPresenter. newIntent packs the booking id and the service. onCreate reads them back,
 * shows the service's name and address, and prepares the progress dialog and the success
 * animation. The presenter is attached only while the activity is resumed. It calls back through
 * ILeaveFeedbackView to show or hide progress, show an error dialog, or reveal the success view,
 * and tapping that view closes the screen.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.CustomerServiceModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.ILeaveFeedbackView;
import com.renvalix.android.motoguy.presentation.presenter.FeedbackPresenter;
import com.renvalix.android.motoguy.tools.DesignUtils;

import javax.inject.Inject;

public class LeaveFeedbackActivity extends BaseActivity implements ILeaveFeedbackView {

    private static final String SERVICE = "service";
    private static final String BOOKING_ID = "booking_id";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.et_your_impressions) AppCompatEditText userFeedback;
    @BindView(R.id.rating_service) RatingBar ratingBar;
    @BindView(R.id.place_name) AppCompatTextView placeName;
    @BindView(R.id.place_address) AppCompatTextView placeAddress;
    @BindView(R.id.sent_successful) View notificationView;

    @Inject
    FeedbackPresenter presenter;

    private String bookingId;
    private Animation notificationAnimation;
    private ServiceEntity serviceEntity;
    private ProgressBarDialog progressDialog;

    /**
     * The booking id is what the presenter later receives with the feedback. The service is used
     * only to fill in the name and address.
     */
    public static Intent newIntent(Context context, String bookingId, ServiceEntity service) {
        Intent intent = new Intent(context, LeaveFeedbackActivity.class);
        intent.putExtra(BOOKING_ID, bookingId);
        intent.putExtra(SERVICE, service);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_feedback_activity);
        ButterKnife.bind(this);
        getDaggerInjecting(this);
        initActionBar();
        initAnimation();
        // This must come before fillLayout, which reads the serviceEntity set here.
        getArguments();
        fillLayout();
        // The dialog is created here, before onResume attaches the presenter, so it exists
        // whenever the presenter calls the view methods below.
        progressDialog = new ProgressBarDialog(this);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.customerServiceComponent(new CustomerServiceModule()).inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setTitle(getResources().getString(R.string.service_feedback));
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    private void initAnimation() {
        notificationAnimation = AnimationUtils.loadAnimation(this, R.anim.sign_up_success);
    }

    public void getArguments() {
        // Either extra may be missing. bookingId is then null and is still passed to sendFeedback.
        // A null serviceEntity leaves the name and address views as the layout defines them.
        bookingId = getIntent().getStringExtra(BOOKING_ID);
        serviceEntity = getIntent().getParcelableExtra(SERVICE);
    }

    private void fillLayout() {
        if (serviceEntity != null) {
            placeName.setText(serviceEntity.getServiceName());
            placeAddress.setText(serviceEntity.getServiceAddress());
        }
    }

    @OnClick(R.id.sent_successful)
    void onClickNotification() {
        // Tapping the success notification that showSuccessNotifyView reveals closes the screen.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @OnClick(R.id.tv_send)
    void onClickSendFeedback() {
        // Leading and trailing spaces are trimmed, so a comment made only of spaces is sent as an
        // empty string.
        String text = userFeedback.getText().toString().trim();
        float rate = ratingBar.getRating();

        presenter.sendFeedback(text, rate, bookingId);
    }

    @Override
    public void showSuccessNotifyView() {
        // The progress dialog is dismissed directly here. The notification view is made visible
        // before its animation starts, so the animation can be seen.
        progressDialog.dismiss();
        notificationView.setVisibility(View.VISIBLE);
        notificationView.startAnimation(notificationAnimation);
    }

    @Override
    public void removeFeedbackWithPosition(int position) {
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The progress dialog is closed first, so it is not left showing together with the error
        // dialog.
        hideProgressDialog();
        DialogInfo.newInstance(errorMessage).showDialog(getSupportFragmentManager());
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }
}
