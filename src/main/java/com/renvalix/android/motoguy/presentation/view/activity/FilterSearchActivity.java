/*
 * Lets the user choose a search radius and an optional rating order, then returns them to the
 * screen that started it. newIntent packs the current radius and order as extras. onCreate binds
 * views, injects the presenter and reads the extras into radiusValue and sortOrder, then sets up
 * the toolbar, checkbox, seek bar and buttons from those two fields. The checkbox, the two order
 * buttons and the seek bar all write into the same two fields. The search button sends them back
 * as the activity result and finishes. In extras the radius is always 1000 times the seek bar
 * position.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.presenter.StartPresenter;
import com.renvalix.android.motoguy.presentation.presenter.pagination.services.SearchRadiusEntity;
import com.renvalix.android.motoguy.presentation.presenter.pagination.services.ServicesSearchPresenter;
import com.renvalix.android.motoguy.tools.DesignUtils;

import javax.inject.Inject;

public class FilterSearchActivity extends BaseActivity {

    public static final int SEARCH_FILTER_REQUEST = 301;
    public static final String RADIUS_VALUE_KEY = "radius_key";
    public static final String RATING_ORDER_VALUE_KEY = "order_key";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.checkbox) CheckBox checkBox;
    @BindView(R.id.btn_hight) Button btnHight;
    @BindView(R.id.btn_low) Button btnLow;
    @BindView(R.id.sb_distance) SeekBar seekBar;
    @BindView(R.id.seekbar_value) TextView seekbarDistanceValue;

    @Inject
    StartPresenter presenter;

    // -1: no rating order, 1: low first, 2: high first
    private int sortOrder;
    private int radiusValue;

    /**
     * radius uses the same scale this activity returns, 1000 times a seek bar position, because
     * initializeValues divides it by 1000.
     */
    public static Intent newIntent(Context context, int radius, int ratingOrder) {
        Intent intent = new Intent(context, FilterSearchActivity.class);
        intent.putExtra(RADIUS_VALUE_KEY, radius);
        intent.putExtra(RATING_ORDER_VALUE_KEY, ratingOrder);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_user_acivity);
        ButterKnife.bind(this);
        getDaggerInjecting(this);
        // This must run before the setup calls below, because each of them reads radiusValue or
        // sortOrder.
        initializeValues();

        initToolbar();
        initCheckboxListener();
        setupSeekBar();
        setupButtons();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.profileComponent(new ProfileModule()).inject(this);
    }

    private void initializeValues() {
        // Integer division by 1000 turns the extra into a seek bar position. 5000 becomes 5, and
        // so does 5500, which onSearchButtonClick then returns as 5000.
        radiusValue = getIntent().getIntExtra(RADIUS_VALUE_KEY,SearchRadiusEntity.DEFAULT_RADIUS)/1000;
        // Without an order extra, the filter starts with no rating order.
        sortOrder = getIntent().getIntExtra(RATING_ORDER_VALUE_KEY,ServicesSearchPresenter.NO_ORDERING);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);

        toolbar.setTitle(R.string.filter);
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    CompoundButton.OnCheckedChangeListener checkboxListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking the box enables both order buttons and selects low-first as the default by
            // calling onClickLow, which also sets sortOrder.
            if (isChecked) {
                btnHight.setEnabled(true);
                btnLow.setEnabled(true);
                onClickLow();
            } else {
                // Unchecking clears the order and deselects both buttons, so onSearchButtonClick
                // then reports no ordering.
                sortOrder = ServicesSearchPresenter.NO_ORDERING;
                btnHight.setEnabled(false);
                btnLow.setEnabled(false);
                btnHight.setSelected(false);
                btnLow.setSelected(false);
            }
        }
    };

    private void initCheckboxListener() {
        checkBox.setOnCheckedChangeListener(checkboxListener);
        // The listener is attached first, so if this call changes the checked state, the button
        // states are updated through it. Checking selects low-first, so the order passed in is put
        // back afterwards.
        int chosenOrder = sortOrder;
        checkBox.setChecked(sortOrder != ServicesSearchPresenter.NO_ORDERING);
        sortOrder = chosenOrder;
    }

    SeekBar.OnSeekBarChangeListener seekbarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // radiusValue follows the bar's position on every change, whether the user moves it or
            // setupSeekBar calls setProgress.
            radiusValue = progress;
            seekbarDistanceValue.setText(String.format(getResources().getString(R.string.seekbar_distance_format), progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private void setupSeekBar() {
        // The listener is attached before setProgress so that, when the position changes,
        // radiusValue and the distance label are updated as well.
        seekBar.setOnSeekBarChangeListener(seekbarListener);
        seekBar.setProgress(radiusValue);
    }

    /**
     * Runs after initCheckboxListener, which keeps the order passed in: 2 selects high, 1 selects
     * low.
     */
    private void setupButtons() {
        if (sortOrder != ServicesSearchPresenter.NO_ORDERING) {
            boolean isHightOrderChosen = (sortOrder == ServicesSearchPresenter.ORDER_HIGH_FIRST);
            btnHight.setSelected(isHightOrderChosen);
            btnLow.setSelected(!isHightOrderChosen);
        }
    }

    @OnClick(R.id.btn_low)
    void onClickLow() {
        // The checkbox listener also calls this when the box is checked, which is why it sets
        // sortOrder as well as the selection.
        sortOrder = ServicesSearchPresenter.ORDER_LOW_FIRST;
        btnLow.setSelected(true);
        btnHight.setSelected(false);
    }

    @OnClick(R.id.btn_hight)
    void onClickHigh() {
        sortOrder = ServicesSearchPresenter.ORDER_HIGH_FIRST;
        btnHight.setSelected(true);
        btnLow.setSelected(false);
    }

    @OnClick(R.id.btn_search)
    void onSearchButtonClick() {
        Intent intent = new Intent();
        // Multiplying by 1000 reverses initializeValues, so a position of 7 is returned as 7000.
        intent.putExtra(RADIUS_VALUE_KEY, radiusValue*1000);
        intent.putExtra(RATING_ORDER_VALUE_KEY, sortOrder);

        // The result uses the same keys as newIntent, so a caller can pass these values back in
        // next time.
        setResult(RESULT_OK, intent);
        finish();
    }
}
