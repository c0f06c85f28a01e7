/*
 * Loads nearby services page by page for a map view and feeds them to an attached paginator. A
 * search is built from the current location, radius and optional query. initParameters resets the
 * counters and calls getServiceDataList, which runs the ScheduledTask on its HandlerThread. Each
 * fetched page is sorted by rating, merged into serviceList without duplicates, given distances
 * from the current location and passed to the paginator and view on the main thread.
 * startScheduledTask must have run before any fetch, and fetches start only while a paginator is
 * attached. The emergency and planned filters work on the already loaded list in an AsyncTask.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.LocationEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceSearchResponseEntity;
import com.renvalix.android.motoguy.data.entity.WorkHoursEntity;
import com.renvalix.android.motoguy.domain.ServiceUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IPaginator;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.IUserMapView;
import com.renvalix.android.motoguy.presentation.services.LocationUpdateService;
import com.renvalix.android.motoguy.tools.DesignUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class ServicesDataPresenter extends BasePresenter<IUserMapView>
        implements LocationUpdateService.OnLocationChangedListener {

    public static final int DEFAULT_SEARCH_RADIUS = 3000;
    public static final int NO_ORDERING = -1;
    public static final int ORDER_LOW_FIRST = 1;
    public static final int ORDER_HIGH_FIRST = 2;

    /**
     * Marks that the server total is not yet known; totalServices is reset to it on each new
     * search.
     */
    private static final int EMPTY_DATA_SIZE = -1;
    /**
     * Page size sent with each request; pages are 1-based, so servicePage starts at 1.
     */
    private static final int PAGINATION_PER_PAGE = 20;
    private static final int PAGINATION_INIT_PAGE = 1;

    @Inject
    ServiceUseCase serviceUseCase;
    @Inject
    Context context;

    /**
     * Format for a time range, e.g. start 09:00 and finish 18:00 give "09:00 - 18:00".
     */
    private final String TIME_PLACEHOLDER = "%s - %s";

    private Location currentLocation;
    /**
     * Receives list updates; only the first attached paginator is kept until detachPaginator
     * clears it.
     */
    private IPaginator paginator;
    private ScheduledTask<List<ServiceEntity>> task;

    private int searchRadius = DEFAULT_SEARCH_RADIUS;
    private int sortOrder = NO_ORDERING;
    private String searchQuery = null;
    /**
     * Next page to request; advanced in the background task after each accepted response.
     */
    private int servicePage = PAGINATION_INIT_PAGE;
    /**
     * Total reported by the last response, or EMPTY_DATA_SIZE before any; compared with the
     * serviceList size to decide whether more pages remain.
     */
    private int totalServices = EMPTY_DATA_SIZE;
    /**
     * Counts the restarts from page 1, so a page fetched before the latest one is dropped.
     */
    private volatile int searchNumber;
    /**
     * True while a new query or filter result is awaited. The next completed page then replaces
     * the paginator items and clears the flag, and location changes do not restart the search
     * meanwhile.
     */
    private boolean isFiltering;
    /**
     * Accumulated services across pages. It is shared with the paginator and with
     * LocalServicesFilter, so it is changed in place rather than replaced.
     */
    private List<ServiceEntity> serviceList = new ArrayList<>();

    /**
     * NO_ORDERING returns 0, which leaves the input order as is. Otherwise ratings compare from
     * high to low, and a null rating counts as greater than any rating before the sign step. The
     * result is kept for ORDER_HIGH_FIRST and negated for any other value, so null ratings move
     * with the sign. Example: ratings 4 and 5 give 1 under ORDER_HIGH_FIRST and -1 otherwise.
     */
    private Comparator<ServiceEntity> servicesOrderComparator = new Comparator<ServiceEntity>() {
        @Override
        public int compare(ServiceEntity o1, ServiceEntity o2) {
            int value = 0;

            if (sortOrder == NO_ORDERING) {
                return value;
            } else {
                if (o1.getServiceRating() == null && o2.getServiceRating() == null) {
                    value = 0;
                } else if (o1.getServiceRating() == null) {
                    value = 1;
                } else if (o2.getServiceRating() == null) {
                    value = -1;
                } else {
                    value = o2.getServiceRating().compareTo(o1.getServiceRating());
                }
            }

            return sortOrder == ORDER_HIGH_FIRST ? value : -value;
        }
    };

    @Inject
    public ServicesDataPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.profileComponent(new ProfileModule()).inject(this);
    }

    /**
     * If no total is known but the list already has items and no filter is pending, the list size
     * becomes the total and nothing is fetched. Otherwise a fetch runs when the total is unknown
     * or larger than the loaded count. For example, a total of 45 with 40 loaded fetches, and 40
     * with 40 does not. The fetch also needs an attached view.
     */
    private void getServiceDataList() {
        if (totalServices == EMPTY_DATA_SIZE && !serviceList.isEmpty() && !isFiltering) {
            totalServices = serviceList.size();
        } else if (totalServices == EMPTY_DATA_SIZE || totalServices > serviceList.size()) {
            if (view != null) {
                view.showProgressDialog();
                task.execute();
            }
        }
    }

    public void attachPaginator(IPaginator paginator) {
        if (this.paginator == null) this.paginator = paginator;
    }

    public void detachPaginator() {
        paginator = null;
    }

    /**
     * Wraps a non-empty query in asterisks, e.g. "oil" becomes "*oil*", then restarts from page 1;
     * an empty query clears both the query and the filter flag.
     */
    public void getSearchQueryList(String query) {
        cleanList();

        if (!query.isEmpty()) {
            searchQuery = String.format("*%s*", query);
            isFiltering = true;
        } else {
            isFiltering = false;
            searchQuery = null;
        }

        initParameters();
    }

    /**
     * Clears the list in place and passes the empty list on, so the paginator shows nothing until
     * the first page of the new search arrives.
     */
    private void cleanList() {
        serviceList.clear();

        if (paginator != null) paginator.updateItems(serviceList);
    }

    /**
     * Marks a filtered reload, so the first page replaces the paginator items instead of being
     * appended.
     */
    public void requestServicesWithFilters() {
        isFiltering = true;
        cleanList();
        initParameters();
    }

    /**
     * Incrementing searchNumber first causes any page still in flight from the previous search to
     * be dropped in doInBackground.
     */
    private void initParameters() {
        searchNumber++;
        totalServices = EMPTY_DATA_SIZE;
        servicePage = PAGINATION_INIT_PAGE;

        if (paginator != null) getServiceDataList();
    }

    /**
     * Builds "lat|lon|radius" with six decimals. Commas become dots, so a locale with decimal
     * commas still yields e.g. "50.450000|30.520000|3000". currentLocation must already be set.
     */
    private String getSearchParameters() {
        return String.format("%f|%f|%d",
                currentLocation.getLatitude(), currentLocation.getLongitude(), searchRadius)
                .replace(',', '.');
    }

    /**
     * Filters only the already loaded list; no request is made, and the result replaces the
     * paginator items.
     */
    public void getEmergencyServices() {
        new LocalServicesFilter(serviceList, paginator).filter(LocalServicesFilter.FILTER_TYPE_EMERGENCY);
    }

    public void getPlannedServices() {
        new LocalServicesFilter(serviceList, paginator).filter(LocalServicesFilter.FILTER_TYPE_PLANNED);
    }

    private List<ServiceEntity> prepareDistance(Location currentLoc, List<ServiceEntity> serviceList) {
        for (ServiceEntity service : serviceList) {
            service.setServiceDistance(calculateDistance(currentLoc, service.getServiceLocation()));
        }

        return serviceList;
    }

    /**
     * Uses the distance from Location.distanceBetween, truncated to int, e.g. 152.8 becomes 152.
     */
    private int calculateDistance(Location currentLoc, LocationEntity serviceLoc) {
        float[] results = new float[1];
        Location.distanceBetween(serviceLoc.getLat(), serviceLoc.getLon(),
                currentLoc.getLatitude(), currentLoc.getLongitude(), results);
        return (int) results[0];
    }

    public BitmapDescriptor getDefaultServiceMarkerIcon() {
        return DesignUtils.getBitmapFromDrawable(
                context.getResources().getDrawable(R.drawable.circle_blue_map_marker));
    }

    public BitmapDescriptor getCurrentServiceMarkerIcon() {
        return DesignUtils.getBitmapFromDrawable(
                context.getResources().getDrawable(R.drawable.big_circle_blue_map_marker));
    }

    public void getNextPage() {
        if (paginator != null) getServiceDataList();
    }

    /**
     * A new radius or sort order takes effect on the next request; loaded items are not re-sorted
     * until a filtered page arrives.
     */
    public void setSearchRadius(int radius) {
        searchRadius = radius;
    }

    public void setSortOrder(int order) {
        sortOrder = order;
    }

    public int getSearchRadius() {
        return searchRadius;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Uses Monday hours as the Mon-Fri range; the result is empty if the start or finish is empty
     * or null.
     */
    public String getMonFriHours(ServiceEntity service) {
        WorkHoursEntity hours = service.getServiceWorkHours().getMon();

        return !TextUtils.isEmpty(hours.getStart()) && !TextUtils.isEmpty(hours.getFinish())
                ? String.format(TIME_PLACEHOLDER, hours.getStart(), hours.getFinish())
                : "";
    }

    /**
     * Uses Saturday hours for the weekend, with the same empty rule.
     */
    public String getWeekendHours(ServiceEntity service) {
        WorkHoursEntity hours = service.getServiceWorkHours().getSat();

        return !TextUtils.isEmpty(hours.getStart()) && !TextUtils.isEmpty(hours.getFinish())
                ? String.format(TIME_PLACEHOLDER, hours.getStart(), hours.getFinish())
                : "";
    }

    @Override
    public void onCurrentLocationChanged(Location location, boolean shouldUpdateServices) {
        currentLocation = location;

        if (shouldUpdateServices && !isFiltering) initParameters();
    }

    /**
     * Starts a new HandlerThread on every call. The callback is added before start so no result is
     * missed. The background handler is made by onLooperPrepared on the new thread, or by the first
     * execute when that comes sooner.
     */
    public void startScheduledTask() {
        task = new ScheduledTask<List<ServiceEntity>>() {
            @Override
            public List<ServiceEntity> doInBackground() throws Exception {
                final int search = searchNumber;
                String searchParameter = getSearchParameters();
                ServiceSearchResponseEntity response = serviceUseCase.getServiceList(
                        searchParameter, searchQuery, servicePage, PAGINATION_PER_PAGE);
                // A search started meanwhile has reset the list and counters; this page is dropped
                // as an interruption.
                if (search != searchNumber) throw new InterruptedException();
                // The page counter advances only once its page has arrived.
                servicePage++;

                List<ServiceEntity> services = response.getServiceList();
                totalServices = response.getTotalServices();

                Collections.sort(services, servicesOrderComparator);

                return services;
            }
        };

        task.addCallback(callback);
        task.start();
    }

    /**
     * Quits the thread and drops its handlers and callbacks, so results not yet delivered reach no
     * callback; startScheduledTask must run again before the next fetch.
     */
    public void stopScheduledTask() {
        if (task != null) {
            task.quit();
        }
    }

    /**
     * Runs on the main thread. It adds only services not already present, judged by equals. With a
     * pending filter the whole list is re-sorted and replaces the paginator items; otherwise the
     * paginator gets the grown list as new items. Nothing reaches the view when no paginator is
     * attached.
     */
    private ScheduledTask.Callback<List<ServiceEntity>> callback = new ScheduledTask.Callback<List<ServiceEntity>>() {
        @Override
        public void onBackgroundTaskComplete(@Nullable List<ServiceEntity> result) {

            for (ServiceEntity service : result) {
                if (!serviceList.contains(service)) {
                    serviceList.add(service);
                }
            }

            if (paginator != null) {
                if (isFiltering) {
                    Collections.sort(serviceList, servicesOrderComparator);
                    paginator.updateItems(prepareDistance(currentLocation, serviceList));
                    isFiltering = false;
                } else {
                    paginator.onGetNewItems(prepareDistance(currentLocation, serviceList));
                }
            } else {
                return;
            }

            if (view != null) {
                // The view receives only this page, not the merged list.
                view.onGetSearchServices(result);
            }
        }

        @Override
        public void onBackgroundTaskInterrupted() {
            if (view != null) {
                view.dismissProgressDialog();
            }
        }
    };

    /**
     * A HandlerThread that runs doInBackground on its own looper and posts the result or failure
     * to the main looper for each registered callback.
     */
    private abstract static class ScheduledTask<T> extends HandlerThread {

        private static final String HANDLER_THREAD_NAME = "SCHEDULED_TASK";

        @NonNull
        private final List<Callback<T>> callbacks;
        @NonNull
        private Handler foregroundHandler;
        @NonNull
        private Handler backgroundHandler;

        public abstract T doInBackground() throws Exception;

        public ScheduledTask() {
            this(HANDLER_THREAD_NAME, new Handler(Looper.getMainLooper()));
        }

        ScheduledTask(String name, @NonNull Handler uiHandler) {
            super(name);
            foregroundHandler = uiHandler;
            callbacks = Collections.synchronizedList(new ArrayList<Callback<T>>());
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // Runs on the new thread once its looper exists.
            backgroundHandler = new Handler(this.getLooper());
        }

        public void execute() {
            if (backgroundHandler == null) {
                // Waits until the looper is prepared; there is none once the task has quit.
                Looper looper = getLooper();
                if (looper == null) return;
                backgroundHandler = new Handler(looper);
            }
            // Posted jobs run one at a time on this thread, so pages are fetched in request order.
            backgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        final T result = doInBackground();
                        notifyResultObtained(result);
                    } catch (Exception e) {
                        notifyTaskInterruption();
                    }
                }
            });
        }

        public void notifyResultObtained(final T result) {
            // A null handler means the task has quit, so the result is discarded.
            if (foregroundHandler == null) {
                return;
            }
            foregroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Callback<T> c : callbacks) {
                        c.onBackgroundTaskComplete(result);
                    }
                }
            });
        }

        public void notifyTaskInterruption() {
            if (foregroundHandler == null) {
                return;
            }
            foregroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Callback<T> c : callbacks) {
                        c.onBackgroundTaskInterrupted();
                    }
                }
            });
        }

        public void addCallback(@NonNull Callback<T> callback) {
            callbacks.add(callback);
        }

        /**
         * Clearing the handlers and callbacks after quitting stops later posts from reaching the
         * presenter.
         */
        @Override
        public boolean quit() {
            final boolean isTerminated = super.quit();
            foregroundHandler = null;
            backgroundHandler = null;
            callbacks.clear();
            return isTerminated;
        }

        public interface Callback<TCallbackResult> {
            void onBackgroundTaskComplete(@Nullable TCallbackResult result);

            void onBackgroundTaskInterrupted();
        }
    }

    /**
     * Filters a list on the AsyncTask background thread and passes the unmodifiable result to the
     * paginator on the main thread. An AsyncTask runs only once, so a new instance is made for
     * each filter call.
     */
    private static final class LocalServicesFilter extends AsyncTask<String, Void, List<ServiceEntity>> {

        static final String FILTER_TYPE_PLANNED = "planned_type";
        static final String FILTER_TYPE_EMERGENCY = "emergency_type";

        @NonNull
        private final List<ServiceEntity> mServiceEntities;
        @NonNull private final IPaginator mPaginator;

        public LocalServicesFilter(List<ServiceEntity> allServices, IPaginator paginator) {
            mServiceEntities = allServices;
            mPaginator = paginator;
        }

        @Override
        protected List<ServiceEntity> doInBackground(String... params) {
            // An unknown or null type yields an empty list.
            String filterType = params[0];
            List<ServiceEntity> filteredList = new ArrayList<>();

            for (ServiceEntity serviceEntity : mServiceEntities) {
                if (filterType != null) {
                    if (filterType.equals(FILTER_TYPE_EMERGENCY) && serviceEntity.getServiceEmergency()) {
                        filteredList.add(serviceEntity);
                    }

                    if (filterType.equals(FILTER_TYPE_PLANNED) && serviceEntity.getServicePlanned()) {
                        filteredList.add(serviceEntity);
                    }
                }
            }

            return Collections.unmodifiableList(filteredList);
        }

        @Override
        protected void onPostExecute(List<ServiceEntity> serviceEntities) {
            super.onPostExecute(serviceEntities);

            if (mPaginator != null)
                mPaginator.updateItems(serviceEntities);
        }

        public void filter(@NonNull String filterType) {
            execute(filterType);
        }
    }
}
