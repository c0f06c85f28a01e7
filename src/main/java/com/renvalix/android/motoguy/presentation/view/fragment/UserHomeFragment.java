/*
 * Shows service places on a map and in a paged list under a sliding panel, and keeps the map
 * markers in step with the list's pages. The presenter supplies the paged list through
 * showInstancesList, and a PagedList callback redraws the markers and the empty-list message as
 * pages are inserted. Clicking a list item or a marker highlights that marker, fills the detail
 * panel with its entity and moves the camera to it; onBackPressed reverses this. A bound location
 * service feeds the user's position into a single current-location marker and into the presenter.
 * Separately, a location-settings check may ask the user to enable location. The lifecycle order
 * matters: the presenter is created in onAttach, injection and the API client in onCreate,
 * permissionUseCase in onActivityCreated, and the presenter view plus the service binding in
 * onStart, undone in onStop.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.arch.paging.PagedList;
import android.arch.paging.PagedListAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IChangeToolbarListener;
import com.renvalix.android.motoguy.presentation.adapters.pagination.OnItemClickListener;
import com.renvalix.android.motoguy.presentation.adapters.pagination.ServicesAdapter;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.IUserMapView;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PaginationContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.pagination.services.SearchRadiusEntity;
import com.renvalix.android.motoguy.presentation.presenter.pagination.services.ServicesSearchPresenter;
import com.renvalix.android.motoguy.presentation.services.LocationUpdateService;
import com.renvalix.android.motoguy.presentation.view.ExpandableLayout;
import com.renvalix.android.motoguy.presentation.view.activity.FilterSearchActivity;
import com.renvalix.android.motoguy.tools.KeyboardUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserHomeFragment extends BaseFragment implements OnMapReadyCallback,
        IUserMapView, LocationUpdateService.OnLocationChangedListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult>,
        PaginationContract.View<ServiceEntity> {
    public static final String TAG = UserHomeFragment.class.getSimpleName();

    private static final int MAP_ZOOM = 12;
    /**
     * Request code for the location-settings resolution; onActivityResult matches it to show the
     * outcome toast.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    @BindView(R.id.search_et) AppCompatEditText searchField;
    @BindView(R.id.place_rv) RecyclerView placeListRecyclerView;
    @BindView(R.id.sliding_layout) SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.search_service_layout) View searchServiceLayout;
    @BindView(R.id.service_info_layout) View serviceInfoLayout;
    @BindView(R.id.place_name) TextView serviceName;
    @BindView(R.id.place_distance) TextView serviceDistance;
    @BindView(R.id.place_description) TextView serviceAddress;
    @BindView(R.id.service_email) TextView serviceEmail;
    @BindView(R.id.service_phone) TextView servicePhone;
    @BindView(R.id.rating_service) RatingBar serviceRatingBar;
    @BindView(R.id.expandable_groups_container) LinearLayout expandableGroupsContainer;
    @BindView(R.id.ll_service_items) LinearLayout expandableGroupsContainerLayout;
    @BindView(R.id.mon_fri_hours) TextView monFriHours;
    @BindView(R.id.weekend_hours) TextView weekendHours;
    @BindView(R.id.text_no_items) TextView noItemsTextView;
    @BindView(R.id.layout_refresh) SwipeRefreshLayout refreshLayout;

    ServicesSearchPresenter presenter;
    @Inject Navigator navigator;
    PermissionRequestUseCase permissionUseCase;

    protected LocationRequest locationRequest;
    /**
     * True while the panel is expanded for searching; the touch listeners read it to decide
     * whether to open the panel or hide the keyboard.
     */
    private boolean editMode;
    private GoogleApiClient mGoogleApiClient;
    private GoogleMap googleMap;
    private IChangeToolbarListener toolbarListener;
    /**
     * Latest list from onGetSearchServices; the paged list path draws markers from adapter
     * snapshots instead.
     */
    private List<ServiceEntity> serviceList = new ArrayList<>();
    private Marker markerCurrentLocation;
    private Marker lastClickedMarker = null;
    /**
     * Holds only service markers, never the current-location marker, so clearing it leaves the
     * user's position on the map.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Entity whose details are on screen; null until a marker is first shown, so the service_item
     * click relies on details having been opened.
     */
    private ServiceEntity currentService;
    private boolean isBound;
    /**
     * The cast in onServiceConnected assumes the binder comes from the in-process
     * LocationUpdateService; it asks for an immediate fix before registering so a position arrives
     * without waiting for the next update.
     */
    private ServiceConnection connection = new ServiceConnection() {
        LocationUpdateService.LocalBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (LocationUpdateService.LocalBinder) service;
            binder.requestLocationImmediately();
            binder.registerLocationChanging(UserHomeFragment.this);
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder.unregisterLocationChanging(UserHomeFragment.this);
            isBound = false;
        }
    };
    /**
     * Held in a field because it is registered with addWeakCallback, which keeps only a weak
     * reference; the field keeps it reachable for the fragment's lifetime.
     */
    PagedList.Callback callback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {

        }

        @Override
        public void onInserted(int position, int count) {
            // Reads the adapter's current list rather than the insert range, so each loaded page
            // redraws every marker from a full snapshot, e.g. after a second page of 20 the map
            // shows 40 markers.
            PagedListAdapter<ServiceEntity, ?> adapter = (PagedListAdapter<ServiceEntity, ?>)placeListRecyclerView.getAdapter();
            PagedList<ServiceEntity> entities = adapter.getCurrentList();
            if (entities != null) {
                List<ServiceEntity> currentList = entities.snapshot();
                putMarkersToMap(currentList);
                showNoItemsMessage(currentList);
            }
            // Every page insert ends the refresh spinner, including the first page of a new query.
            hideProgressBar();
        }

        @Override
        public void onRemoved(int position, int count) {

        }
    };
    private OnItemClickListener<ServiceEntity> onServiceClickListener = new OnItemClickListener<ServiceEntity>() {
        @Override
        public void onItemClick(ServiceEntity item) {
            // Null if the map was not ready when markers were drawn; the camera move below then
            // also does nothing, since moveMapToLocation needs a map.
            Marker marker = findMarkerByTag(item);
            if (marker != null) {
                showMarkerInfo(marker);
            }
            moveMapToLocation(item.getServiceLocation().getLat(), item.getServiceLocation().getLon());
        }
    };

    public static UserHomeFragment getInstance() {
        return new UserHomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, before onCreate, because onCreate calls into it for injection.
        presenter = new ServicesSearchPresenter();
        // The host activity must implement IChangeToolbarListener, or this cast throws
        // ClassCastException.
        toolbarListener = (IChangeToolbarListener) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDaggerInjecting(getActivity());
        presenter.getDaggerInjecting(getActivity());
        enableLocation();
    }

    public void enableLocation() {
        // Connecting starts asynchronously; onConnected later runs the location-settings check
        // using locationRequest, which is filled below before any callback can arrive on the main
        // thread.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        mGoogleApiClient.connect();

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 30 * 1000 = 30000 ms between regular updates, with 5 * 1000 = 5000 ms as the fastest
        // rate accepted.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_map_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before onStart, which calls tryToBindLocationService; onActivityCreated runs
        // first in the fragment lifecycle.
        permissionUseCase = new PermissionRequestUseCase(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The map arrives later in onMapReady, so the adapter and listeners set up next may
        // already hold data before googleMap is assigned.
        setSupportMapFragment();
        initRecyclerView();
        initTouchListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        // Binds only when both location permissions are granted; otherwise the permission request
        // result rebinds in onRequestPermissionsResult.
        tryToBindLocationService();
    }

    @Override
    public void onStop() {
        // Detached before unbinding, so the presenter no longer talks to this view while the last
        // location callbacks are torn down.
        presenter.detachView();
        unbindLocationService();
        super.onStop();
    }

    @Override
    public void showProgressDialog() {
        // The swipe-refresh spinner doubles as the loading indicator; showProgressBar and
        // hideProgressBar delegate here.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissProgressDialog() {
        refreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.filter_btn)
    void onFilterClick() {
        navigator.openFilterActivity(getActivity(), presenter.getSearchRadius(),
                presenter.getSortOrder());
    }

    @OnClick(R.id.service_item)
    void onClick() {
        navigator.openCustomerServiceDetailActivity(getActivity(), currentService);
    }

    @OnClick(R.id.emergency_filter_btn)
    void onEmergencyFilterButtonClick() {
        presenter.onEmergencyServicesRequested();
    }

    @OnClick(R.id.planned_filter_btn)
    void onPlannedFilterButtonClick() {
        presenter.onPlannedServicesRequested();
    }

    private void initRecyclerView() {
        placeListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        placeListRecyclerView.setAdapter(createAdapter());
        refreshLayout.setColorSchemeResources(R.color.blueStart, R.color.blueCenter, R.color.blueEnd);
    }


    private void initTouchListener() {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit, including a trimmed query that did not change, sets the query and
                // starts a fresh update through onUpdateRequested.
                String query = editable.toString().trim();
                presenter.setSearchQuery(query);
                onUpdateRequested();
            }
        });
        searchField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false below lets the touch still reach the EditText, so the cursor is
                // placed as usual while the panel opens.
                if (!editMode) {
                    setEditMode();
                }
                return false;
            }
        });

        placeListRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the list still scrolls after the keyboard is dismissed.
                if (editMode) {
                    KeyboardUtils.hideSoftKeyboard(searchField);
                    searchField.clearFocus();
                }
                return false;
            }
        });

        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    // An expansion by dragging only marks edit mode; the keyboard appears only
                    // through setEditMode on a field touch.
                    editMode = true;
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    setReadMode();
                }
            }
        });
        // Lets the panel hand drags over to the list while it can scroll; showServiceDetails swaps
        // this to the detail scroll view and onBackPressed swaps it back.
        slidingUpPanelLayout.setScrollableView(placeListRecyclerView);
    }

    private void setEditMode() {
        searchField.requestFocus();
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        KeyboardUtils.showSoftKeyboard(searchField);
        editMode = true;
    }

    private void setReadMode() {
        searchField.clearFocus();
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        KeyboardUtils.hideSoftKeyboard(searchField);
        editMode = false;
    }

    private void updateServiceMapLocations() {
        // An empty list leaves the existing markers, unlike putMarkersToMap, where an empty list
        // clears them.
        if (!serviceList.isEmpty() && googleMap != null) {
            putMarkersToMap(serviceList);
        }
    }

    /**
     * Replaces all service markers with one per entity. A null list, or a map not ready yet,
     * leaves the current markers in place; an empty list removes them all. onMapReady puts the
     * markers of the list then shown.
     */
    private void putMarkersToMap(List<ServiceEntity> list) {
        if (list != null && googleMap != null) {
            for (Marker marker : markerList) {
                marker.remove();
            }
            markerList.clear();
            for (ServiceEntity model : list) {
                // One marker per entity, tagged with the entity so findMarkerByTag and
                // showServiceDetails can map between markers and list items.
                LatLng serviceLatLng = new LatLng(model.getServiceLocation().getLat(), model.getServiceLocation().getLon());
                Marker marker = googleMap.addMarker(new MarkerOptions()
                        .position(serviceLatLng)
                        .icon(presenter.getDefaultServiceMarkerIcon()));
                marker.setTag(model);
                markerList.add(marker);
            }
        }
    }

    /**
     * Linear search by the entity's equals; returns the first matching marker or null when the
     * entity has none.
     */
    private Marker findMarkerByTag(ServiceEntity model) {
        for (Marker marker : markerList) {
            Object tag = marker.getTag();
            if (tag != null && tag.equals(model)) {
                return marker;
            }
        }
        return null;
    }

    private void setSupportMapFragment() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back asynchronously once the map is available.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component
                .profileComponent(new ProfileModule())
                .inject(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        initMarkerOnClickListener();
        // Pages may have loaded before the map was ready, when putMarkersToMap skipped them, so
        // the current snapshot is drawn now.
        PagedList<ServiceEntity> entities =
                ((PagedListAdapter<ServiceEntity, ?>) placeListRecyclerView.getAdapter()).getCurrentList();
        if (entities != null) {
            putMarkersToMap(entities.snapshot());
        }
    }

    private void initMarkerOnClickListener() {
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showMarkerInfo(marker);
                // Returning true consumes the click, so the map skips its default info window and
                // camera move.
                return true;
            }
        });
    }

    private void showMarkerInfo(Marker marker) {
        // Clicks on the user's own position marker are ignored.
        if (!marker.equals(markerCurrentLocation)) {
            // The previous highlight is reset only if that marker is still drawn; a page redraw
            // may already have removed it.
            if (lastClickedMarker != null && markerList.contains(lastClickedMarker)) {
                lastClickedMarker.setIcon(presenter.getDefaultServiceMarkerIcon());
            }
            marker.setIcon(presenter.getCurrentServiceMarkerIcon());
            lastClickedMarker = marker;
            showServiceDetails(marker);
        }
    }

    private void showServiceDetails(Marker marker) {
        // The panel now scrolls with the detail view instead of the list.
        slidingUpPanelLayout.setScrollableView(scrollView);
        showInfoLayout();
        Object tag = marker.getTag();
        if (tag != null) {
            currentService = (ServiceEntity)tag;
            if (toolbarListener != null) {
                toolbarListener.setToolbarTitle(currentService.getServiceName(), true);
            }
            serviceName.setText(currentService.getServiceName());
            serviceAddress.setText(currentService.getServiceAddress());
            // Distance is shown as given by the entity, formatted through the
            // format_distance_meters string resource.
            serviceDistance.setText(String.format(getResources()
                    .getString(R.string.format_distance_meters), currentService.getServiceDistance()));
            serviceEmail.setText(currentService.getServiceEmail());
            servicePhone.setText(currentService.getServicePhoneNumber());
            setRating();
            initExpandableMenu();
            initWorkHours();
        }
    }

    private void setRating() {
        String rating = currentService.getServiceRating();
        // A rating string such as "4.5" becomes 4.5f; a missing rating shows 0 stars. A
        // non-numeric string makes parseFloat throw NumberFormatException.
        if (rating != null) {
            serviceRatingBar.setRating(Float.parseFloat(rating));
        } else {
            serviceRatingBar.setRating(0);
        }
    }

    private void initExpandableMenu() {
        List<ServiceItemGroupEntity> serviceItemGroups = currentService.getServiceItemGroups();
        // Null or empty groups hide the whole section; otherwise the old group views are removed
        // and one ExpandableLayout is added per group.
        if (serviceItemGroups != null && !serviceItemGroups.isEmpty()) {
            expandableGroupsContainerLayout.setVisibility(View.VISIBLE);
            expandableGroupsContainer.removeAllViews();
            for (ServiceItemGroupEntity group : serviceItemGroups) {
                ExpandableLayout expandableLayout = new ExpandableLayout(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                expandableLayout.setLayoutParams(layoutParams);
                expandableLayout.setBackground(getResources().getDrawable(R.drawable.grey_shadow_stroke));
                expandableLayout.setData(group, false, false, false);
                expandableGroupsContainer.addView(expandableLayout);
            }
        } else {
            expandableGroupsContainerLayout.setVisibility(View.GONE);
        }
    }

    private void initWorkHours() {
        monFriHours.setText(presenter.getMonFriHours(currentService));
        weekendHours.setText(presenter.getWeekendHours(currentService));
    }

    private void showInfoLayout() {
        // Switches only from the search layout, so clicking another marker while details are open
        // just refills them without touching the panel.
        if (searchServiceLayout.getVisibility() == View.VISIBLE) {
            serviceInfoLayout.setVisibility(View.VISIBLE);
            searchServiceLayout.setVisibility(View.GONE);
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    private void hideInfoLayout() {
        // Only acts when details are showing, so back with the search layout already visible
        // changes nothing here.
        if (searchServiceLayout.getVisibility() == View.GONE) {
            serviceInfoLayout.setVisibility(View.GONE);
            searchServiceLayout.setVisibility(View.VISIBLE);
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    public void bindLocationService() {
        Intent intent = new Intent(getActivity(), LocationUpdateService.class);
        // isBound takes bindService's return value, so a refused binding leaves it false and
        // unbindLocationService then skips unbinding.
        isBound = getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);

    }

    public void tryToBindLocationService() {
        // Both permissions must be granted, e.g. fine granted and coarse denied still leads to a
        // permission request instead of binding.
        boolean isLocationAvailable = permissionUseCase.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        isLocationAvailable &= permissionUseCase.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (isLocationAvailable) {
            bindLocationService();
        } else {
            permissionUseCase.requestLocationAccessPermission();
        }
    }

    public void unbindLocationService() {
        // isBound is set as soon as bindService succeeds, so a binding whose connection has not
        // arrived yet is released too.
        // The fragment is the service's only client, so unbinding also ends the service and its
        // listeners.
        if (isBound) {
            getActivity().unbindService(connection);
            isBound = false;
        }
    }

    private void moveMapToLocation(double lat, double lng) {
        if (googleMap != null) {
            LatLng location = new LatLng(lat, lng);
            googleMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(location, MAP_ZOOM));
        }
    }

    public void onBackPressed() {
        hideInfoLayout();
        slidingUpPanelLayout.setScrollableView(placeListRecyclerView);
        // Clears the highlight and forgets the marker, so the next showMarkerInfo has no previous
        // marker to reset.
        if (lastClickedMarker != null) {
            if (markerList.contains(lastClickedMarker)) {
                lastClickedMarker.setIcon(presenter.getDefaultServiceMarkerIcon());
            }
            lastClickedMarker = null;
        }
    }

    @Override
    public void onGetSearchServices(List<ServiceEntity> list) {
        // Marks are redrawn from this list only when it is non-empty and the map exists; the
        // spinner stops either way.
        serviceList = list;
        updateServiceMapLocations();
        dismissProgressDialog();
    }

    @Override
    public void onCurrentLocationChanged(Location location, boolean shouldUpdateLocation) {
        // Updates before the map is ready are dropped entirely, including the presenter
        // notification below.
        if (googleMap != null) {
            LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // The marker is created on the first fix and only moved afterwards, so at most one
            // current-location marker exists.
            if (markerCurrentLocation == null) {
                markerCurrentLocation = googleMap.addMarker(new MarkerOptions()
                        .position(myLocation)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_current_location)));
            }
            markerCurrentLocation.setPosition(myLocation);
            if (shouldUpdateLocation) {
                // Jumps instantly, unlike the animated move used for service clicks.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, MAP_ZOOM));
            }
            presenter.onCurrentLocationChanged(location, shouldUpdateLocation);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Binds only if the first result is a grant; a denial or an empty result from a cancelled
        // request leaves the service unbound until the next onStart.
        if (requestCode == PermissionRequestUseCase.LOCATION_REQUEST_CODE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            bindLocationService();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilterSearchActivity.SEARCH_FILTER_REQUEST && resultCode == Activity.RESULT_OK) {
            // Missing extras fall back to SearchRadiusEntity.DEFAULT_RADIUS for the radius and -1
            // for the order; both go to the presenter before a new update.
            int radius = data.getIntExtra("radius_key", SearchRadiusEntity.DEFAULT_RADIUS);
            int sortOrder = data.getIntExtra("order_key", -1);
            presenter.setSearchRadius(radius);
            presenter.setSortOrder(sortOrder);
            onUpdateRequested();
        }
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getContext(), "GPS enabled", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), "GPS is not enabled", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void showNoItemsMessage(List<ServiceEntity> entityList) {
        // Null and empty lists both show the message; e.g. a snapshot of 3 items hides it.
        if (entityList == null) {
            noItemsTextView.setVisibility(View.VISIBLE);
        } else {
            int visibility = (entityList.isEmpty()) ? View.VISIBLE : View.GONE;
            noItemsTextView.setVisibility(visibility);
        }
    }

    @Override
    public void showInstancesList(List<ServiceEntity> list) {
        // Detaches the callback from the old list first, so insertions into a replaced list no
        // longer redraw markers.
        PagedListAdapter<ServiceEntity, ?> adapter = (PagedListAdapter<ServiceEntity, ?>)placeListRecyclerView.getAdapter();
        PagedList<ServiceEntity> pagedList = adapter.getCurrentList();
        if (pagedList != null) {
            pagedList.removeWeakCallback(callback);
        }
        // The presenter must pass a PagedList here, or this cast throws ClassCastException.
        pagedList = (PagedList<ServiceEntity>) list;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                }
        });
        // A null previous snapshot means no catch-up callbacks for items loaded before
        // registration; later page inserts reach onInserted.
        pagedList.addWeakCallback(null, callback);
        adapter.submitList(pagedList);
    }

    @Override
    public PagedListAdapter<ServiceEntity, ?> createAdapter() {
        ServicesAdapter adapter = new ServicesAdapter();
        // List item clicks go to onServiceClickListener, which highlights the marker and moves the
        // camera.
        adapter.addListener(onServiceClickListener);
        return adapter;
    }

    @Override
    public void onUpdateRequested() {
        // Runs on every search edit and after the filter screen returns, and always fetches again
        // through presenter.update.
        presenter.clearFilter();
        presenter.update();
    }

    @Override
    public void showProgressBar() {
        showProgressDialog();
    }

    @Override
    public void hideProgressBar() {
        dismissProgressDialog();
    }

    public void onLoadingError() {
        hideProgressBar();
        // A failed load also shows the no-items message, whatever the list showed before.
        noItemsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Checks whether device settings meet the high-accuracy request built in enableLocation;
        // the answer arrives in onResult.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // Shows the enable-location dialog without a never-ask option.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // Only RESOLUTION_REQUIRED is acted on; any other status, success included, leaves things
        // as they are.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Opens the settings dialog; its result comes back as REQUEST_CHECK_SETTINGS,
                    // which onActivityResult turns into a toast.
                    status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
        }
    }
}
