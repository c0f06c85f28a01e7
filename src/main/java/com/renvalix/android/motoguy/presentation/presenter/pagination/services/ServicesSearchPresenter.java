/*
 * Supplies paged search results of services, along with map marker icons and formatted opening
 * hours. Each page is fetched through ServiceUseCase using the current radius and query. Every
 * service on the page is then given its distance from the search centre, filtered on the client by
 * emergency or planned type, and sorted by rating. Search state (query, filter, sort order, radius
 * and centre) lives in fields that are read when a page loads, so plain setters take effect on the
 * next load. onCurrentLocationChanged with build set, onPlannedServicesRequested and
 * onEmergencyServicesRequested also call update().
 */
package com.renvalix.android.motoguy.presentation.presenter.pagination.services;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.LocationEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceSearchResponseEntity;
import com.renvalix.android.motoguy.data.entity.WorkHoursEntity;
import com.renvalix.android.motoguy.domain.ServiceUseCase;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PaginationContract;
import com.renvalix.android.motoguy.presentation.presenter.pagination.AbstractPaginationPresenter;
import com.renvalix.android.motoguy.presentation.services.LocationUpdateService;
import com.renvalix.android.motoguy.presentation.view.fragment.UserHomeFragment;
import com.renvalix.android.motoguy.tools.DesignUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ServicesSearchPresenter extends AbstractPaginationPresenter<ServiceEntity>
        implements LocationUpdateService.OnLocationChangedListener {

    /**
     * Only equality with FILTER_TYPE_EMERGENCY is tested in filter, so any other non-null filter
     * value behaves as the planned filter.
     */
    private static final String FILTER_TYPE_EMERGENCY = "emergency_type";
    private static final String FILTER_TYPE_PLANNED = "planned_type";

    /**
     * Any value other than ORDER_HIGH_FIRST gets the -1 multiplier in the comparator, so an
     * unknown non-negative-one value sorts like ORDER_LOW_FIRST.
     */
    public static final int NO_ORDERING = -1;
    public static final int ORDER_LOW_FIRST = 1;
    public static final int ORDER_HIGH_FIRST = 2;
    private final String TIME_PLACEHOLDER = "%s - %s";

    @Inject Context context;
    @Inject ServiceUseCase serviceUseCase;

    @Nullable private String searchQuery;
    @Nullable private String filterType;
    /**
     * Holds both the radius and the centre coordinates. It is final, so location and radius
     * changes mutate this one instance.
     */
    @Nonnull private final SearchRadiusEntity radiusEntity;
    @Nonnull private int sortOrder;

    public ServicesSearchPresenter() {
        sortOrder = NO_ORDERING;
        radiusEntity = new SearchRadiusEntity();
    }

    @Override
    protected void injectComponent(@Nonnull AppComponent appComponent) {
        appComponent.profileComponent(new ProfileModule()).inject(this);
    }

    @Nonnull
    @Override
    protected PaginationContract.InstancePositionalDataSource<ServiceEntity> createDataSource() {
        return new PaginationContract.InstancePositionalDataSource<ServiceEntity>() {

            // Under NO_ORDERING every pair compares equal, and because Collections.sort is stable
            // the page keeps the server's order. Sorting applies within one page only, not across
            // pages.
            private Comparator<ServiceEntity> servicesOrderComparator = new Comparator<ServiceEntity>() {
                @Override
                public int compare(ServiceEntity o1, ServiceEntity o2) {
                    int temp = 0;
                    // The base result orders ratings high to low with nulls last, and the
                    // multiplier below flips it for low-first. Example: ratings 3 and 5 under
                    // ORDER_HIGH_FIRST give 5.compareTo(3) > 0, so 5 comes first. Under
                    // ORDER_LOW_FIRST, null ratings move to the front.
                    if (sortOrder == NO_ORDERING) temp = 0;
                    else if (o1.getServiceRating() == null && o2.getServiceRating() == null) temp = 0;
                    else if (o1.getServiceRating() == null) temp = 1;
                    else if (o2.getServiceRating() == null) temp = -1;
                    else temp = o2.getServiceRating().compareTo(o1.getServiceRating());
                    return temp * (sortOrder == ORDER_HIGH_FIRST ? 1 : -1);
                }
            };

            @Override
            protected List<ServiceEntity> getInstances(int page, int pageSize) {
                List<ServiceEntity> list;
                try {
                    ServiceSearchResponseEntity response = serviceUseCase.getServiceList(
                            radiusEntity.toQueryValue(), searchQuery, page, pageSize);
                    // Distances are stamped before filtering, so removed services also get a
                    // distance, and the stamp mutates the entities returned by the use case.
                    list = prepareDistance(radiusEntity, response.getServiceList());
                    // Filtering happens after the fetch, so a page can hold fewer than pageSize
                    // items, even zero.
                    filter(filterType, list);
                    Collections.sort(list, servicesOrderComparator);
                } catch (IOException e) {
                    list = null;
                }
                return list;
            }

            @Override
            protected void onError() {
                super.onError();
                PaginationContract.View<ServiceEntity> view = getView();
                // The attached view must be a UserHomeFragment, or this cast throws.
                if (view != null) ((UserHomeFragment) view).onLoadingError();
            }

            private void filter(String filterType, List<ServiceEntity> services) {
                if (filterType == null) return;

                boolean filterEmergency = filterType.equals(FILTER_TYPE_EMERGENCY);

                Iterator<ServiceEntity> it = services.iterator();
                while (it.hasNext()) {
                    ServiceEntity service = it.next();

                    if (filterEmergency) {
                        if (!service.getServiceEmergency()) {
                            it.remove();
                        }
                    } else {
                        if (!service.getServicePlanned()) {
                            it.remove();
                        }
                    }
                }
            }

            // Sets the distance on each service in place and returns the same list.
            private List<ServiceEntity> prepareDistance(SearchRadiusEntity radiusEntity,
                                                        List<ServiceEntity> services) {
                for (ServiceEntity service : services) {
                    int distance = calculateDistance(radiusEntity, service.getServiceLocation());
                    service.setServiceDistance(distance);
                }

                return services;
            }

            private int calculateDistance(final SearchRadiusEntity radiusEntity,
                                          final LocationEntity locationEntity) {
                // Location.distanceBetween writes the result in metres into results[0]. The int
                // cast truncates, so 1234.9 m becomes 1234.
                float[] results = new float[1];

                Location.distanceBetween(locationEntity.getLat(),
                        locationEntity.getLon(),
                        radiusEntity.getLatitude(),
                        radiusEntity.getLongitude(),
                        results);

                return (int) results[0];
            }
        };
    }

    @Override
    public void setup(@Nonnull PaginationContract.ArgsBuilder<Bundle> argsBuilder) {}

    public void setSearchQuery(String query) {
        // The query is wrapped in wildcards, so "oil" becomes "*oil*" and a null query becomes
        // "*null*". This does not reload; the new query applies on the next update or page.
        searchQuery = String.format("*%s*", query);
    }

    public void setSearchRadius(int radius) {
        radiusEntity.setRadius(radius);
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSearchRadius() {
        return radiusEntity.getRadius();
    }

    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public void onCurrentLocationChanged(Location location, boolean build) {
        // Moves the search centre that distances are measured from. A reload happens only when
        // build is true.
        radiusEntity.setLatLong(location.getLatitude(), location.getLongitude());
        if (build) {
            update();
        }
    }

    public BitmapDescriptor getDefaultServiceMarkerIcon() {
        Drawable drawable = context.getResources()
                .getDrawable(R.drawable.circle_blue_map_marker);
        return DesignUtils.getBitmapFromDrawable(drawable);
    }

    public BitmapDescriptor getCurrentServiceMarkerIcon() {
        Drawable drawable = context.getResources()
                .getDrawable(R.drawable.big_circle_blue_map_marker);
        return DesignUtils.getBitmapFromDrawable(drawable);
    }

    public String getMonFriHours(ServiceEntity service) {
        WorkHoursEntity monday = service.getServiceWorkHours().getMon();
        // Mon–Fri hours come from Monday alone. Start "09:00" and finish "18:00" give "09:00 -
        // 18:00", and if either is empty the result is "".
        return TextUtils.isEmpty(monday.getStart()) || TextUtils.isEmpty(monday.getFinish()) ?
                "" : String.format(TIME_PLACEHOLDER, monday.getStart(),  monday.getFinish());
    }

    public String getWeekendHours(ServiceEntity service) {
        // Weekend hours come from Saturday alone, with the same empty-string rule.
        WorkHoursEntity saturday = service.getServiceWorkHours().getSat();
        return TextUtils.isEmpty(saturday.getStart()) || TextUtils.isEmpty(saturday.getFinish()) ?
                "" : String.format(TIME_PLACEHOLDER, saturday.getStart(),  saturday.getFinish());
    }

    public void onPlannedServicesRequested() {
        filterType = FILTER_TYPE_PLANNED;
        update();
    }

    public void onEmergencyServicesRequested() {
        filterType = FILTER_TYPE_EMERGENCY;
        update();
    }

    /**
     * Unlike the two filter setters, this does not call update(), so the list still shows filtered
     * data until the next reload.
     */
    public void clearFilter() {
        filterType = null;
    }

}
