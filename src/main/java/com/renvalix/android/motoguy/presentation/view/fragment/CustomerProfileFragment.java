/*
 * Shows a customer's profile: name, phone, email, first vehicle and avatar. It also lets the user
 * replace the avatar from the gallery or the camera. On each resume it attaches itself to
 * CustomerProfilePresenter, which answers through onGetProfileData, and it detaches on pause. A
 * new photo goes from onActivityResult to the picture presenter's upload, then to
 * onImagesUploaded. That method puts the photo on the cached customerEntity and asks the presenter
 * to save the whole entity. showSuccessSaveNotificationView or showErrorDialog ends that flow.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IChangeToolbarListener;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.PermissionRequestModule;
import com.renvalix.android.motoguy.presentation.dagger.PictureChoosingModule;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.interfaces.ICustomerProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.IEditProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter;
import com.renvalix.android.motoguy.presentation.presenter.PictureChoosingPresenter;
import com.renvalix.android.motoguy.presentation.view.CircleTransform;
import com.renvalix.android.motoguy.tools.ImageUploadExecutor;

import java.util.List;

import javax.inject.Inject;

public class CustomerProfileFragment extends BaseFragment
    implements ICustomerProfileView,
    ImageUploadExecutor.OnImagesUploadedListener,
    SwipeRefreshLayout.OnRefreshListener,
    IEditProfileView
{

  /**
   * Set in onAttach by casting the host activity. changeToolbarTitle still checks for null before
   * using it.
   */
  private IChangeToolbarListener toolbarListener;
  @BindView(R.id.layout_refresh) SwipeRefreshLayout refreshLayout;
  @BindView(R.id.iv_user_photo) ImageView profileImage;
  @BindView(R.id.customer_profile_first_name) TextView firstName;
  @BindView(R.id.customer_profile_last_name) TextView lastName;
  @BindView(R.id.customer_profile_phone_number) TextView phone;
  @BindView(R.id.customer_profile_email) TextView email;

  @BindView(R.id.sign_up_customer_car_make) TextView carMake;
  @BindView(R.id.sign_up_customer_car_model) TextView carModel;
  @BindView(R.id.sign_up_customer_vehicle_number) TextView carNumber;
  @BindView(R.id.sign_up_customer_car_variant) TextView carVariant;
  @BindView(R.id.sign_up_customer_car_registration_year) TextView carYear;

  /**
   * Last profile received from the presenter. It is null until the first onGetProfileData, and
   * onImagesUploaded edits its photo and sends the whole entity back to be saved.
   */
  private CustomerEntity customerEntity;
  private MaterialDialog progressDialog;
  private AlertDialog alert;
  /**
   * False while a picked photo is uploading, so the next onResume does not reload the profile over
   * the unsaved image. The end of the upload or an error sets it back to true.
   */
  private boolean shouldUpdateWholeContent = true;
  /**
   * File URI created just before the camera opens. It is handed to getImageFromResult so that a
   * camera result can be resolved to this file.
   */
  @Nullable private Uri newUri;

  @Inject Navigator navigator;
  @Inject PictureChoosingContract.Presenter picturePresenter;
  @Inject PictureChoosingContract.Navigator pictureChoosingNavigator;
  @Inject PictureChoosingContract.UseCase pictureChoosingUseCase;
  @Inject PermissionRequestUseCase permissionUseCase;
  @Inject CustomerProfilePresenter presenter;

  public static CustomerProfileFragment getInstance() {
    return new CustomerProfileFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host activity that does not implement IChangeToolbarListener makes this cast throw
    // ClassCastException during attach.
    toolbarListener = (IChangeToolbarListener) getActivity();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.customer_profile_fragment, container, false);

    // Views are bound before injection runs, so both are in place by onViewCreated and onResume,
    // which use them.
    ButterKnife.bind(this, rootView);
    getDaggerInjecting(this.getContext());

    return rootView;
  }

  @Override
  protected void injectComponent(AppComponent component) {
    // Chains the profile, picture-choosing and permission components, with the last two modules
    // taking the host activity, then fills this fragment's @Inject fields.
    component.profileComponent(new ProfileModule())
        .pictureChoosingComponent(new PictureChoosingModule(getActivity()))
        .permissionComponents(new PermissionRequestModule(getActivity()))
        .inject(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    changeToolbarTitle();
  }


  private void hideProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      // dismiss() keeps the instance, so showProgressDialog can show it again without rebuilding it.
      progressDialog.dismiss();
    }
  }

  /**
   * Ends both the swipe spinner and the progress dialog. The upload-error, save-success and error
   * paths use it.
   */
  private void stopUpdatingShowing() {
    enableRefreshLayout(false);
    hideProgressDialog();
  }

  /**
   * The dialog is built once and reused. It cannot be cancelled, so it stays up until the upload,
   * save or error path hides it.
   */
  private void showProgressDialog() {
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
   * Pairs with stopRefreshing in onPause. The presenter view and refresh listener are attached only
   * while resumed; the upload listener stays until onDestroyView, so an upload that ends while
   * paused still saves the photo. The cast requires the injected presenter to be a
   * PictureChoosingPresenter.
   */
  private void startRefreshing() {
    presenter.attachView(this);
    refreshLayout.setOnRefreshListener(this);
    enableRefreshLayout(true);
    ((PictureChoosingPresenter) picturePresenter).addOnImagesUploadedListener(this);
    // While an upload is pending the flag is false, so the local preview is not replaced by the
    // server copy of the profile.
    if (shouldUpdateWholeContent) {
      presenter.getMyProfileData();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    startRefreshing();
  }

  /**
   * Undoes the resume setup except for the upload listener. It runs from onPause before
   * super.onPause.
   */
  private void stopRefreshing() {
    enableRefreshLayout(false);
    hideProgressDialog();
    refreshLayout.setOnRefreshListener(null);
    presenter.detachView();
  }

  @Override
  public void onPause() {
    stopRefreshing();
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    ((PictureChoosingPresenter) picturePresenter).removeOnImagesUploadedListener(this);
    super.onDestroyView();
  }

  /**
   * Requires customerEntity to be set. The last call stops the spinner and also turns off
   * swipe-to-refresh until the next resume enables it again.
   */
  private void fillViews() {
    firstName.setText(customerEntity.getCustomerName());
    lastName.setText(customerEntity.getCustomerLastName());
    phone.setText(customerEntity.getCustomerPhoneNumber());
    email.setText(customerEntity.getCustomerEmail());
    setVehicleData();
    setUserPhoto();
    enableRefreshLayout(false);
  }

  private void setVehicleData() {
    List<CustomerVehiclesEntity> vehiclesEntityList = customerEntity.getCustomerVehicles();
    // Only the first vehicle is shown. A null or empty list leaves the car fields with whatever
    // text they had.
    if (vehiclesEntityList != null && !vehiclesEntityList.isEmpty()) {
      CustomerVehiclesEntity vehiclesEntity = vehiclesEntityList.get(0);
      carMake.setText(vehiclesEntity.getMake());
      carModel.setText(vehiclesEntity.getModel());
      carNumber.setText(vehiclesEntity.getNumber());
      carVariant.setText(vehiclesEntity.getVariant());
      carYear.setText(vehiclesEntity.getRegistrationYear());
    }
  }

  private void setUserPhoto() {
    PhotoEntity avatarPhoto = customerEntity.getCustomerPhoto();
    // With no photo the image view keeps its current content.
    if (avatarPhoto != null) {
      String url = avatarPhoto.getPath();
      setProfileImage(Uri.parse(url));
    }
  }

  private void changeToolbarTitle() {
    if (toolbarListener != null) {
      toolbarListener.setToolbarTitle(getResources().getString(R.string.customer_profile_my_profile), false);
    }
  }

  /**
   * Refreshing and the swipe gesture are switched together, so onRefresh can only fire while the
   * spinner state is enabled.
   */
  private void enableRefreshLayout(boolean enable) {
    refreshLayout.setRefreshing(enable);
    refreshLayout.setEnabled(enable);
  }

  @OnClick(R.id.iv_change_photo)
  void onClickChangePhoto() {
    buildPicturePickAlertDialog();
  }

  private void buildPicturePickAlertDialog() {
    // Stops a second chooser from opening while one is already showing.
    if (alert == null || !alert.isShowing()) {
      final PermissionRequestUseCase permission = permissionUseCase;

      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setTitle(R.string.sign_up_car_service_photo_pick_dialog_title)
          .setMessage(R.string.sign_up_car_service_photo_pick_dialog_message)
          .setCancelable(false)
          .setPositiveButton(R.string.sign_up_car_service_photo_pick_dialog_gallery, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              // On a false return the picker opens right away. Otherwise
              // onRequestPermissionsResult opens it when the permission is granted.
              if (!permission.requestReadExternalStoragePermission()) {
                pictureChoosingNavigator.goToImagePickingActivity();
              }
              alert.dismiss();
            }
          }).setNegativeButton(R.string.sign_up_car_service_photo_pick_dialog_camera, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          if (!permission.requestCameraPermission()) {
            // A fresh file URI is created for each capture and kept in newUri for
            // onActivityResult.
            newUri = pictureChoosingUseCase.createImageFileUri();
            pictureChoosingNavigator.goToCameraActivity(newUri);
          }
          alert.dismiss();
        }
      }).setNeutralButton(R.string.sign_up_car_service_photo_pick_dialog_cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          alert.dismiss();
        }
      });

      alert = builder.create();
      alert.show();

    }
  }

  private void setProfileImage(Uri uri) {
    // RESOURCE caches the transformed image on disk. centerCrop runs before CircleTransform, and
    // the placeholder shows until loading ends.
    RequestOptions options = new RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .centerCrop()
        .transform(new CircleTransform())
        .placeholder(R.drawable.ic_customer_placeholder);

    Glide.with(getContext())
        .load(uri)
        .apply(options)
        .into(profileImage);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null result, for example one with no usable image, leaves the fragment's state unchanged.
    Uri uri = pictureChoosingUseCase.getImageFromResult(resultCode, requestCode, data, newUri);
    if (uri != null) {
      // The preview is shown at once, before the upload ends. The progress dialog then waits for
      // onImagesUploaded's save or for an error.
      shouldUpdateWholeContent = false;
      showProgressDialog();
      setProfileImage(uri);
      picturePresenter.uploadSingleImage(uri);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // An empty grantResults array, as after a cancelled request, is ignored. Only the first result
    // is checked.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

      // request codes: 101 - gallery read permission, 102 - camera permission
      switch (requestCode) {
        case PermissionRequestUseCase.READ_EXTERNAL_STORAGE_REQUEST_CODE:
          pictureChoosingNavigator.goToImagePickingActivity();
          break;
        case PermissionRequestUseCase.CAMERA_REQUEST_CODE:
          // Repeats the camera button's steps now that the permission is granted.
          newUri = pictureChoosingUseCase.createImageFileUri();
          pictureChoosingNavigator.goToCameraActivity(newUri);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onGetProfileData(CustomerEntity customerEntity) {
    this.customerEntity = customerEntity;
    fillViews();
  }

  @Override
  public void onImagesUploaded(PhotoEntity... photos) {
    // Only the first returned photo is used. A null or empty array leaves the profile unchanged.
    if (photos != null && photos.length > 0) {
      customerEntity.setCustomerPhoto(photos[0]);
      // The progress dialog stays up until this save answers through
      // showSuccessSaveNotificationView or showErrorDialog.
      presenter.saveChanges(customerEntity);
      // The photo is uploaded; if the save's answer comes while paused, the next resume reloads.
      shouldUpdateWholeContent = true;
    }
  }

  @Override
  public void onUploadingError(Throwable t) {
    stopUpdatingShowing();
    showErrorDialog(t.getMessage());
  }

  @Override
  public void onRefresh() {
    // A pull-to-refresh always reloads, whatever the value of shouldUpdateWholeContent.
    presenter.getMyProfileData();
  }

  @Override
  public void showSuccessSaveNotificationView() {
    // The uploaded image already on screen is kept, and no reload is started.
    enableRefreshLayout(false);
    stopUpdatingShowing();
    shouldUpdateWholeContent = true;
  }

  @Override
  public void showErrorDialog(String message) {
    stopUpdatingShowing();
    // After the error, the flag is reset, so the next resume reloads server data over any preview
    // that was not saved.
    DialogInfo.newInstance(message).showDialog(getFragmentManager());
    shouldUpdateWholeContent = true;
  }
}
