/*
 * Lists the reviews for one service in a paged RecyclerView. The service name and id come in as
 * intent extras: the name goes into the toolbar title and the id into each page request sent to
 * ServiceReviewsPresenter. The adapter asks for further pages through a scroll listener, and the
 * paginator is linked to that adapter. The presenter reports back through the IBookingView
 * methods, which show or hide a progress dialog or show an error. The presenter holds this view
 * and the paginator only between onResume and onPause.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.adapters.FeedbackRvAdapter;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.CustomerServiceModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.IBookingView;
import com.renvalix.android.motoguy.presentation.pagination.BookingPaginator;
import com.renvalix.android.motoguy.presentation.presenter.ServiceReviewsPresenter;
import com.renvalix.android.motoguy.presentation.view.interfaces.IOnNextScrollListener;
import com.renvalix.android.motoguy.tools.DesignUtils;

import javax.inject.Inject;

public class ServiceFeedbackActivity extends BaseActivity implements IBookingView {

    @Inject
    FeedbackRvAdapter adapter;
    @Inject
    BookingPaginator paginator;
    @Inject
    ServiceReviewsPresenter presenter;

    /**
     * Extra keys written by newIntent and read by getArguments.
     */
    private static final String SERVICE_NAME = "service_name";
    private static final String SERVICE_ID = "service_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_service_feedbacks)
    RecyclerView recyclerView;

    private ProgressBarDialog progressBarDialog;

    private String serviceName;
    /**
     * Sent with every page request. It is 0 if the extra is missing, because getInt falls back to
     * 0.
     */
    private int serviceId;

    public static Intent newIntent(Context context, String serviceName, int serviceId){
        Intent intent = new Intent(context, ServiceFeedbackActivity.class);
        intent.putExtra(SERVICE_NAME, serviceName);
        intent.putExtra(SERVICE_ID, serviceId);
        return intent;
    }

    /**
     * Created with the activity, but it is only called after initRecyclerView registers it. It
     * reads serviceId at call time, so it uses the value set in getArguments.
     */
    private IOnNextScrollListener getNextPageListener = new IOnNextScrollListener() {
        @Override
        public void onGetNext() {
        presenter.getNextPage(serviceId);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_list_activity);
        ButterKnife.bind(this);

        // Injection comes before getArguments and initRecyclerView, because the listener
        // registration and the paginator link use the injected adapter and paginator.
        getDaggerInjecting(this);
        getArguments();
        initActionBar();
        initRecyclerView();

        // Created at the end of onCreate. The presenter has no view to call show or hide on until
        // onResume attaches this activity, so the dialog exists by then.
        progressBarDialog = new ProgressBarDialog(this);
    }

    private void getArguments() {
        // Requires the intent to carry extras, as those built by newIntent do.
        serviceName = getIntent().getExtras().getString(SERVICE_NAME);
        serviceId = getIntent().getExtras().getInt(SERVICE_ID);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.customerServiceComponent(new CustomerServiceModule())
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view and paginator are attached before the page request so the presenter has a view
        // and paginator for the result. A page is requested on resume only while the list is still
        // empty; later pages come from scrolling.
        presenter.attachView(this);
        presenter.attachPaginator(paginator);
        if (adapter.getItemCount() == 0) {
            presenter.getNextPage(serviceId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The view and paginator are detached whenever the screen pauses, so the presenter holds
        // them only while the screen is resumed.
        presenter.detachView();
        presenter.detachPaginator();
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        // The toolbar title is the resource format string filled in with serviceName.
        toolbar.setTitle(String.format(getResources().getString(R.string.service_details_title_reviews_format), serviceName));
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNextScrollListener(getNextPageListener);
        // The paginator is linked to the same adapter that the RecyclerView shows.
        paginator.attachAdapter(adapter);
    }

    @Override
    public void showProgressDialog() {
        progressBarDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressBarDialog.dismiss();
    }

    @Override
    public void showErrorDialog(String errMessage) {
        // Any open progress dialog is closed first, so the error dialog does not appear beneath
        // it.
        hideProgressDialog();
        DialogInfo.newInstance(errMessage).showDialog(this.getSupportFragmentManager());
    }
}
