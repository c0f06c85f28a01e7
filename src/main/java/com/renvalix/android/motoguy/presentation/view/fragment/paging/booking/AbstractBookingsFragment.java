/*
 * Hosts a tab bar over a ViewPager whose pages a subclass supplies. onCreate reads the booking
 * type and instance id from the arguments, onCreateView inflates the holder layout and binds
 * viewPager and fragmentTabLayout, and onViewCreated builds the adapter from createPagerItems and
 * links it to the tabs. onActivityCreated asks the subclass for a title chosen by whether the type
 * equals PLANNED and passes it to the host activity, which must implement IChangeToolbarListener.
 * As the tabs' selection listener, it shows the selected or reselected tab view at full opacity
 * and dims unselected ones to 0.7.
 */
package com.renvalix.android.motoguy.presentation.view.fragment.paging.booking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.IChangeToolbarListener;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.view.adapter.CustomTabPagerAdapter;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Base class for fragment, which has a holder for bookings separated tabs.
 */
public abstract class AbstractBookingsFragment extends BaseFragment
    implements TabLayout.OnTabSelectedListener {

  /**
   * TYPE_KEY and INSTANCE_ID are the argument keys that the subclasses' newInstance writes and
   * setUpArguments reads; PLANNED and EMERGENCY are the values expected under TYPE_KEY.
   */
  public static final String TYPE_KEY = "bookings_type";
  public static final String INSTANCE_ID = "instance_id";
  public static final String PLANNED = "planned";
  public static final String EMERGENCY = "emergency";
  /**
   * Status strings that subclasses pass to BookingsArgsBuilder.setBookingStatuses to choose which
   * bookings each tab lists.
   */
  protected static final String PENDING_TYPE = "pending";
  protected static final String ACCEPTED_TYPE = "accepted";
  protected static final String DECLINED_TYPE = "declined";
  protected static final String CANCELED_TYPE = "canceled";
  protected static final String CLOSED_TYPE = "closed";
  /**
   * Opacity of a tab's custom view: 1 when selected, 0.7 when not.
   */
  private static final float SELECTED_TAB_ALPHA = 1;
  private static final float UNSELECTED_TAB_ALPHA = 0.7f;

  @Inject Navigator navigator;

  private int instanceId;
  private String type;

  @BindView(R.id.view_pager_fragments) ViewPager viewPager;
  @BindView(R.id.layout_tabs) TabLayout fragmentTabLayout;
  /**
   * Set in onActivityCreated by casting the host activity.
   */
  @Nonnull private IChangeToolbarListener toolbarListener;


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      setUpArguments(args);
    }
  }

  /**
   * A missing key falls back to a default: type becomes PLANNED and instanceId becomes -1.
   */
  protected void setUpArguments(@Nonnull Bundle arguments) {
    type = arguments.getString(TYPE_KEY, PLANNED);
    instanceId = arguments.getInt(INSTANCE_ID, -1);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    View view = inflater.inflate(R.layout.fragment_pagination_holder, container, false);
    // Binding must happen here, because onViewCreated then calls setUpViews, which reads both
    // bound fields.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The cast throws ClassCastException if the host activity does not implement
    // IChangeToolbarListener.
    toolbarListener = (IChangeToolbarListener) getActivity();
    toolbarListener
        .setToolbarTitle(
            getString(getTitleResId(type.equals(PLANNED))),
            false
        );
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setUpViews();
  }

  /**
   * Setup view pager and tab layout.
   */
  public void setUpViews() {
    // Uses the child fragment manager because each page is a fragment nested inside this one.
    CustomTabPagerAdapter adapter = new CustomTabPagerAdapter(getChildFragmentManager());
    adapter.setItems(createPagerItems());
    // The items and tab layout resource are set before the adapter is attached to the pager, so
    // the pager sees its full set of pages.
    adapter.setCustomView(R.layout.item_tab_view);
    viewPager.setAdapter(adapter);

    setupTabLayout();
    // Runs after setupWithViewPager has created one tab per adapter page, so every tab already
    // exists for the adapter to configure.
    adapter.setupTabLayout(fragmentTabLayout);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    View view = tab.getCustomView();
    if (view != null) {
      view.setAlpha(SELECTED_TAB_ALPHA);
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    View view = tab.getCustomView();
    if (view != null) {
      view.setAlpha(UNSELECTED_TAB_ALPHA);
    }
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    View view = tab.getCustomView();
    if (view != null) {
      view.setAlpha(SELECTED_TAB_ALPHA);
    }
  }

  private void setupTabLayout() {
    // The listener is registered before setupWithViewPager, so the first tab's selection during
    // setup also goes through onTabSelected.
    fragmentTabLayout.addOnTabSelectedListener(this);
    fragmentTabLayout.setupWithViewPager(viewPager);
    // The TabLayout's first child is the strip that holds the tab views; a vertical divider is
    // drawn between neighbouring tabs but not at the ends.
    if (fragmentTabLayout.getChildCount() > 0) {
      LinearLayout root = (LinearLayout) fragmentTabLayout.getChildAt(0);
      root.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
      root.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_vertical));
    }
  }

  /**
   * Subclasses call these accessors while building pager items, to pass the type and id on to each
   * page.
   */
  public String getType() {
    return type;
  }

  public int getInstanceId() {
    return instanceId;
  }

  /**
   * Called on every setUpViews, that is, each time the view is created; the list order becomes the
   * tab order.
   */
  public abstract List<CustomTabPagerAdapter.Item> createPagerItems();

  /**
   * isPlanned is true only when the type argument equals PLANNED.
   */
  protected abstract int getTitleResId(boolean isPlanned);
}
