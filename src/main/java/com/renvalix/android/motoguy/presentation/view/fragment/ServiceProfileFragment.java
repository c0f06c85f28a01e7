/*
 * Shows a service's profile and lets the user add or remove its photos. On each resume the
 * fragment attaches to ServiceProfilePresenter and, unless a picked photo is pending, asks it for
 * the profile; onGetProfileData then fills the views, stores the service name in preferences and
 * sends the Firebase token. A gallery or camera pick goes through a permission check and then to
 * onActivityResult, which shows the photo at once and uploads it. When the upload finishes, the
 * returned PhotoEntity is appended to the entity and the whole entity is saved. The
 * shouldUpdateWholeContent flag and the isInitialRequest flag decide when a resume reloads the
 * profile and when the photo slider is rebuilt.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.data.rest.RetrofitManager;
import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IChangeToolbarListener;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.PermissionRequestModule;
import com.renvalix.android.motoguy.presentation.dagger.PictureChoosingModule;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.IEditProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.IServiceProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.PictureChoosingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;
import com.renvalix.android.motoguy.presentation.view.ExpandableLayout;
import com.renvalix.android.motoguy.presentation.view.SmoothScrollRecyclerView;
import com.renvalix.android.motoguy.tools.ImageUploadExecutor;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceProfileFragment extends BaseFragment implements IServiceProfileView,
        ImageUploadExecutor.OnImagesUploadedListener, SwipeRefreshLayout.OnRefreshListener, IEditProfileView {

    //region --------------------Initial Injection---------------------------------------

    @Inject
    PermissionRequestUseCase permissionUseCase;

    @Inject
    PictureChoosingContract.UseCase pictureChoosingUseCase;

    @Inject
    PictureChoosingContract.Navigator pictureChoosingNavigator;

    /**
     * onResume and onDestroyView cast this to PictureChoosingPresenter, so the injected object
     * must be that class.
     */
    @Inject
    PictureChoosingContract.Presenter pictureChoosingPresenter;

    @Inject
    ServiceProfilePresenter presenter;

    /**
     * Used only to open the reviews screen for the loaded service.
     */
    @Inject
    Navigator navigator;

    //endregion

    //region --------------------Initial Ui---------------------------------------

    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.images_sliderView)
    SmoothScrollRecyclerView imagesSliderView;

    @BindView(R.id.place_name)
    TextView serviceName;

    @BindView(R.id.place_address)
    TextView serviceAddress;

    @BindView(R.id.service_email)
    TextView serviceEmail;

    @BindView(R.id.service_phone)
    TextView servicePhone;

    @BindView(R.id.rating_service)
    RatingBar serviceRatingBar;

    @BindView(R.id.rating_value)
    TextView serviceRatingText;

    /**
     * Receives one ExpandableLayout per service item group, rebuilt on every fill.
     */
    @BindView(R.id.expandable_groups_container)
    LinearLayout expandableGroupsContainer;

    /**
     * Outer section that is hidden when the service has no item groups.
     */
    @BindView(R.id.ll_service_items)
    LinearLayout expandableGroupsContainerLayout;

    @BindView(R.id.place_description)
    TextView serviceDescription;

    /**
     * Visible only while the photo slider holds no photos.
     */
    @BindView(R.id.placeholder_service_photo)
    View ivPlaceholder;

    @BindView(R.id.circle_state)
    LinearLayout circleLayout;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    @BindView(R.id.all_reviews)
    View tvAllReviews;

    @BindView(R.id.arrow_reviews)
    View ivArrowReviews;

    @BindView(R.id.mon_fri_hours)
    TextView monFriHours;

    @BindView(R.id.weekend_hours)
    TextView weekendHours;

    @BindDimen(R.dimen.component_circle_indicator_size)
    float circleIndicatorSize;

    //endregion

    //region --------------------Initial Fields---------------------------------------

    private IChangeToolbarListener toolbarListener;
    /**
     * Set to a fresh file URI just before each camera launch, so onActivityResult can hand it to
     * getImageFromResult; it stays null until the camera is chosen.
     */
    @Nullable
    private Uri newUri;
    /**
     * Null until the first onGetProfileData, yet the review click and the photo add and remove
     * paths dereference it, so they assume the profile has loaded.
     */
    private ServiceEntity serviceEntity;
    /**
     * Built on first use and reused for later uploads.
     */
    private MaterialDialog progressDialog;
    /**
     * True until the first fill after each resume, so only that fill rebuilds the photo slider and
     * later refreshes or saves leave the slider as the user sees it.
     */
    private boolean isInitialRequest = true;
    /**
     * Kept so a second tap on the add button while the dialog is open does not stack another one.
     */
    private AlertDialog alert;

    /**
     * onActivityResult clears this before onResume runs, so returning from the picker or camera
     * does not reload and overwrite the profile while an upload is pending. It is set again when
     * the upload ends or fails, or the save succeeds or fails.
     */
    private boolean shouldUpdateWholeContent = true;

    //endregion

    public static ServiceProfileFragment getInstance() {
        return new ServiceProfileFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement IChangeToolbarListener, or this cast throws
        // ClassCastException on attach.
        toolbarListener = (IChangeToolbarListener) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDaggerInjecting(getActivity());
    }

    @Override
    protected void injectComponent(AppComponent component) {
        // Builds the profile component, then its picture choosing and permission subcomponents
        // (both given the activity), and fills this fragment's @Inject fields; this runs in
        // onCreate, before onResume uses the presenter.
        component.profileComponent(new ProfileModule())
                .pictureChoosingComponent(new PictureChoosingModule(getActivity()))
                .permissionComponents(new PermissionRequestModule(getActivity()))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.service_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because setSlidePanelHeight and every later view access rely on the
        // bound fields.
        ButterKnife.bind(this, view);
        setSlidePanelHeight();
    }

    private void hideProgressDialog() {
        // Safe to call before the dialog was ever built or after it was dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Also disables pull-to-refresh, so the gesture stays off until the next startRefreshing
     * enables it again.
     */
    private void stopUpdatingShowing() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
        hideProgressDialog();
    }

    private void showProgressDialog() {
        // Indeterminate and not cancelable, so the user cannot close it while an upload is under
        // way.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .title(R.string.progress)
                    .content(R.string.msg_please_wait)
                    .cancelable(false)
                    .build();
        }
        progressDialog.show();

    }

    /**
     * The view is attached before the request so that the presenter's answer can reach
     * onGetProfileData; the spinner is shown even when the reload itself is skipped.
     */
    private void startRefreshing() {
        presenter.attachView(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(true);
        if (shouldUpdateWholeContent) presenter.getMyProfileData();
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefreshing();
        ((PictureChoosingPresenter) pictureChoosingPresenter).addOnImagesUploadedListener(this);
    }

    private void stopRefreshing() {
        stopUpdatingShowing();
        refreshLayout.setOnRefreshListener(null);
        presenter.detachView();
    }

    @Override
    public void onPause() {
        stopRefreshing();
        // Resetting the flag makes the first fill after returning rebuild the photo slider from
        // the server's list.
        isInitialRequest = true;
        super.onPause();
    }

    /**
     * The upload listener, added on resume, stays while paused, so an upload that ends meanwhile
     * still saves the photo.
     */
    @Override
    public void onDestroyView() {
        ((PictureChoosingPresenter) pictureChoosingPresenter).removeOnImagesUploadedListener(this);
        super.onDestroyView();
    }

    private void setSlidePanelHeight() {
        // A Handler made here uses the main looper, so the panel height is computed after the
        // current main-thread work rather than inside onViewCreated.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                slidingUpPanelLayout.setPanelHeight(presenter.calculatePanelHeight());
            }
        });
    }

    private void initToolbar() {
        if (toolbarListener != null) {
            toolbarListener.setToolbarTitle("", false);
        }
    }

    /**
     * Requires serviceEntity to be set; the text fields come straight from it and the other
     * sections are delegated to the helpers that follow.
     */
    private void fillViews() {
        serviceName.setText(serviceEntity.getServiceName());
        serviceAddress.setText(serviceEntity.getServiceAddress());
        serviceEmail.setText(serviceEntity.getServiceEmail());
        servicePhone.setText(serviceEntity.getServicePhoneNumber());
        initToolbar();
        setDescription();
        setRating();
        initExpandableMenu();
        initWorkHours();

        // Firebase
        SharedPreferences preferences = getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor   editor = preferences.edit();

        editor.putString("servicename",serviceEntity.getServiceName());
        editor.apply();
        editor.commit();

        // getToken can return null before an instance ID exists, and the value is sent as is.
        String   token = FirebaseInstanceId .getInstance().getToken();

        // sendToken only enqueues the request, so network errors reach its callback, not this
        // catch.
        try {
            sendToken(serviceEntity.getServiceId(),token);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // After the first fill the slider keeps its current photos, including ones added locally
        // before their upload was saved.
        if (isInitialRequest) {
            initPhotoPager();
            isInitialRequest = false;
        }

        // The panel is shown only once profile data has arrived, and the spinner and
        // pull-to-refresh are switched off here as well.
        slidingUpPanelLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
    }

    /**
     * A null or empty description hides the field; otherwise it is shown with the text.
     */
    private void setDescription() {
        String description = serviceEntity.getServiceDescription();
        if (description == null || description.isEmpty()) {
            serviceDescription.setVisibility(View.GONE);
        } else {
            serviceDescription.setVisibility(View.VISIBLE);
            serviceDescription.setText(description);
        }
    }


    /**
     * Sends the service id, as a decimal string, and the token through a new RetrofitManager; a
     * response body is only logged, and failures are dropped silently.
     */
    public void sendToken(int serviceId, String token) throws IOException {

        RetrofitManager retrofitManager = new RetrofitManager(getContext());
        retrofitManager.getRestService().sendstoretoken(String.valueOf(serviceId), token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    if (response.body() != null) Log.d("json",response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * The rating string is parsed as a float, for example "4.5" gives four and a half stars; a
     * non-numeric string throws NumberFormatException, and a null rating leaves the bar unchanged.
     */
    private void setRating() {
        if (serviceEntity.getServiceRating() != null) {
            String rating = serviceEntity.getServiceRating();
            serviceRatingBar.setRating(Float.parseFloat(rating));
        }

        // A feedback count such as 12 is put into the rating format string; a null count hides
        // both reviews links, and the format is not applied.
        if (serviceEntity.getServiceFeedbackCount() != null) {
            int feedbackCount = serviceEntity.getServiceFeedbackCount();
            serviceRatingText.setText(String.format(getResources().getString(R.string.service_details_rating_format), feedbackCount));
            setReviewLayoutVisibility(true);
        } else {
            setReviewLayoutVisibility(false);
        }
    }

    private void setReviewLayoutVisibility(boolean isVisible) {
        tvAllReviews.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ivArrowReviews.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void initExpandableMenu() {
        List<ServiceItemGroupEntity> serviceItemGroups = serviceEntity.getServiceItemGroups();
        if (serviceItemGroups == null || serviceItemGroups.isEmpty()) {
            expandableGroupsContainerLayout.setVisibility(View.GONE);
        } else {
            expandableGroupsContainerLayout.setVisibility(View.VISIBLE);
            // Old views are removed first so that a reload does not duplicate the groups.
            expandableGroupsContainer.removeAllViews();
            for (ServiceItemGroupEntity group : serviceItemGroups) {
                ExpandableLayout expandableLayout = new ExpandableLayout(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                expandableLayout.setLayoutParams(layoutParams);
                expandableLayout.setBackground(getResources().getDrawable(R.drawable.grey_shadow_stroke));
                expandableLayout.setData(group, false, false, false);
                expandableGroupsContainer.addView(expandableLayout);
            }
        }
    }

    private void initWorkHours() {
        monFriHours.setText(presenter.getMonFriHours());
        weekendHours.setText(presenter.getWeekendHours());
    }

    /**
     * Each photo path is parsed into a Uri in list order; a null list gives an empty slider, and
     * the placeholder is then shown.
     */
    private void initPhotoPager() {
        List<PhotoEntity> photoEntityList = serviceEntity.getServicePhotoList();
        List<Uri> uris = new ArrayList<>();
        if (photoEntityList != null) {
            for (PhotoEntity photoEntity : photoEntityList) {
                uris.add(Uri.parse(photoEntity.getPath()));
            }
        }
        imagesSliderView.updatePhotoList(uris);
        setPhotoPlaceholder();
    }

    @OnClick({R.id.all_reviews, R.id.arrow_reviews})
    void onReviewsClick() {
        // Passes the loaded service's name and id to the reviews screen.
        navigator.openServiceFeedbackActivity(getActivity(), serviceEntity.getServiceName(), serviceEntity.getServiceId());
    }

    @OnClick(R.id.fab_add_photo)
    void onFabClick() {
        buildPicturePickAlertDialog();
    }

    @OnClick(R.id.iv_remove)
    void onRemovePhotoClick() {
        removeCurrentImage();
    }

    /**
     * A position of -1 means no current photo; otherwise the same index is removed from the slider
     * and from the entity's list, which assumes both keep the order initPhotoPager built.
     */
    private void removeCurrentImage() {
        int currentPosition = imagesSliderView.getCurrentPosition();
        if (currentPosition != -1) {
            imagesSliderView.removePhoto(currentPosition);
            removeImage(currentPosition);
        }
        setPhotoPlaceholder();
    }

    private void buildPicturePickAlertDialog() {
        if (alert == null || !alert.isShowing()) {
            // Copied to a final local so the anonymous button listeners can use it.
            final PermissionRequestUseCase permission = permissionUseCase;
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.sign_up_car_service_photo_pick_dialog_title)
                    .setMessage(R.string.sign_up_car_service_photo_pick_dialog_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.sign_up_car_service_photo_pick_dialog_gallery,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The request method returns false when the permission is
                                    // already held, so the picker opens at once; otherwise the
                                    // flow continues in onRequestPermissionsResult.
                                    if (!permission.requestReadExternalStoragePermission()) {
                                        pictureChoosingNavigator.goToImagePickingActivity();
                                    }
                                    alert.dismiss();
                                }
                            })
                    .setNegativeButton(R.string.sign_up_car_service_photo_pick_dialog_camera, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!permission.requestCameraPermission()) {
                                // Each camera launch gets a new file URI, which is kept in newUri
                                // for the result.
                                newUri = pictureChoosingUseCase.createImageFileUri();
                                pictureChoosingNavigator.goToCameraActivity(newUri);
                            }
                            alert.dismiss();
                        }
                    })
                    .setNeutralButton(R.string.sign_up_car_service_photo_pick_dialog_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alert.dismiss();
                                }
                            });
            alert = builder.create();
            alert.show();
        }
    }

    /**
     * Shows the picked image in the slider right away, before the upload and save complete.
     */
    private void setProfileImage(Uri newUri) {
        imagesSliderView.addPhoto(newUri);
        setPhotoPlaceholder();
    }

    private void setPhotoPlaceholder(){
        int itemsCount = imagesSliderView.getSize();
        if (itemsCount == 0){
            ivPlaceholder.setVisibility(View.VISIBLE);
        } else {
            ivPlaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, for example from a cancelled pick, leaves the screen and the flags
        // untouched.
        Uri uri = pictureChoosingUseCase.getImageFromResult(resultCode, requestCode, data, newUri);
        if (uri != null) {
            shouldUpdateWholeContent = false;
            showProgressDialog();
            setProfileImage(uri);
            // The outcome returns later through onImagesUploaded or onUploadingError.
            pictureChoosingPresenter.uploadSingleImage(uri);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the first grant result is checked; a denial or an empty result does nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                // storage permission request
                case PermissionRequestUseCase.READ_EXTERNAL_STORAGE_REQUEST_CODE: {
                    pictureChoosingNavigator.goToImagePickingActivity();
                    break;
                }
                // camera permission request
                case PermissionRequestUseCase.CAMERA_REQUEST_CODE: {
                    newUri = pictureChoosingUseCase.createImageFileUri();
                    pictureChoosingNavigator.goToCameraActivity(newUri);
                    break;
                }
            }
        }
    }

    /**
     * Out-of-range positions or a missing list are ignored; otherwise the whole entity is saved
     * with the photo removed.
     */
    public void removeImage(int position) {
        List<PhotoEntity> photoList = serviceEntity.getServicePhotoList();
        if (photoList != null && position >= 0 && position < photoList.size()) {
            photoList.remove(position);
            presenter.saveChanges(serviceEntity);
        }
    }

    public void addImage(PhotoEntity photoEntity) {
        List<PhotoEntity> photoList = serviceEntity.getServicePhotoList();
        // A service with no photo list gets a new list, which is stored in the entity before the
        // photo is appended.
        if (photoList == null) {
            photoList = new ArrayList<>();
            serviceEntity.setServicePhotoList(photoList);
        }
        photoList.add(photoEntity);
        presenter.saveChanges(serviceEntity);
    }

    @Override
    public void onGetProfileData(ServiceEntity serviceEntity) {
        // Every load, including a pull-to-refresh, replaces the entity and refills all views.
        this.serviceEntity = serviceEntity;
        fillViews();
    }

    @Override
    public void onImagesUploaded(PhotoEntity... photoEntities) {
        // Only the first entity is used, so an upload that returns two photos adds just one.
        if (photoEntities != null && photoEntities.length > 0) {
            addImage(photoEntities[0]);
            // The photo is uploaded; if the save's answer comes while paused, the next resume reloads.
            shouldUpdateWholeContent = true;
        }
    }

    @Override
    public void onUploadingError(Throwable e) {
        // Hides the progress dialog and allows the next resume to reload the profile from the
        // server.
        stopUpdatingShowing();
        shouldUpdateWholeContent = true;
    }

    @Override
    public void onRefresh() {
        // Unlike startRefreshing, a manual refresh reloads whatever the shouldUpdateWholeContent
        // flag says.
        presenter.getMyProfileData();
    }

    @Override
    public void showSuccessSaveNotificationView() {
        // A completed save ends the progress display and allows the next resume to reload the
        // profile.
        stopUpdatingShowing();
        shouldUpdateWholeContent = true;
    }

    @Override
    public void showErrorDialog(String message) {
        // A failed save or load ends the progress display in the same way as a successful save.
        stopUpdatingShowing();
        shouldUpdateWholeContent = true;
    }

}
