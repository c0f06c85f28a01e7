/*
 * Collects the car-service manager name, escalation phone and a grid of attached photos for one
 * sign-up step, then writes them into the shared sign-up bundle. Tapping the add cell opens a
 * dialog offering gallery or camera. Each path first asks PermissionRequestUseCase, then either
 * launches the picker at once or leaves that to onRequestPermissionsResult. Picked images come
 * back through onActivityResult, where the use case turns the result into a Uri that goes to both
 * the presenter and the adapter. newUri holds the camera target between launch and result, and
 * proceedStep reads the photo list from the presenter.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.PermissionRequestModule;
import com.renvalix.android.motoguy.presentation.dagger.PictureChoosingModule;
import com.renvalix.android.motoguy.presentation.dagger.scope.PictureChooserScope;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.presenter.PictureChoosingPresenter;
import com.renvalix.android.motoguy.presentation.view.adapter.SignUpCarServiceRvAdapter;
import com.renvalix.android.motoguy.tools.ValidationHelper;

import javax.inject.Inject;

public class SignUpCarServiceThirdStepFragment extends AbstractSignUpFragment {

    @BindView(R.id.sign_up_car_service_manager_name) EditText managerName;

    @BindView(R.id.sign_up_car_service_phone_escalations) EditText phoneEscalations;

    @Inject PictureChoosingContract.UseCase useCase;

    @PictureChooserScope @Inject PictureChoosingContract.Presenter presenter;

    /**
     * Picture navigator; it hides the navigator field inherited from AbstractSignUpFragment, so
     * plain uses of navigator in this class reach this one.
     */
    @Inject PictureChoosingContract.Navigator navigator;

    @Inject PermissionRequestUseCase permissionUseCase;

    @BindView(R.id.sign_up_car_service_photos_rv) RecyclerView photoAttachments;

    private SignUpCarServiceRvAdapter adapter;

    /**
     * The last dialog built, kept so a new one can dismiss it and so the button handlers can close
     * it.
     */
    private AlertDialog alert;

    /**
     * Uri created for the latest camera launch; onActivityResult passes it to getImageFromResult,
     * so it must survive until the camera returns.
     */
    private Uri newUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, so the presenter, use cases and navigator are
        // set before any photo listener can fire.
        getDaggerInjecting(getActivity());
    }

    @Override
    protected void injectComponent(AppComponent component) {
        // Builds the picture-choosing subcomponent with a module tied to the activity, extends it
        // with the permission subcomponent, then injects this fragment's fields.
        component.pictureChoosingComponent(new PictureChoosingModule(getActivity()))
                .permissionComponents(new PermissionRequestModule(getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signup_car_service_third_step_fragment, container, false);
        // Views must be bound before setPhotoAdapter, which uses photoAttachments.
        ButterKnife.bind(this, rootView);
        setPhotoAdapter();
        return rootView;
    }

    private void setPhotoAdapter() {
        adapter = new SignUpCarServiceRvAdapter(getContext(), getAddPhotoClickListener(), getRemovePhotoClickListener());
        photoAttachments.setLayoutManager(new GridLayoutManager(getContext(), calculateNumberOfColumns()));
        photoAttachments.setAdapter(adapter);
    }

    /**
     * Fits as many photo cells as the screen width allows after the margin, all in dp, dropping
     * the fraction. Example: widthPixels 1080 at density 3 gives 360 dp; a 48 px margin and a 240
     * px cell at densityDpi 480 become 16 dp and 80 dp, so (360 - 16) / 80 = 4.3 gives 4 columns.
     */
    private int calculateNumberOfColumns() {
        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        float indent = convertPixelsToDp(res.getDimension(R.dimen.screen_sign_up_margin_left_right), displayMetrics);
        float pictureSize = convertPixelsToDp(res.getDimension(R.dimen.component_screen_sign_up_add_photo_icon_layout_size), displayMetrics);
        return (int) ((dpWidth - indent) / pictureSize);
    }

    /**
     * Resources.getDimension returns pixels, so dimensions are divided by densityDpi / 160 to get
     * dp; 480 dpi gives a divisor of 3.
     */
    private float convertPixelsToDp(float px, DisplayMetrics displayMetrics){
        return px / (displayMetrics.densityDpi / 160f);
    }

    private void buildPicturePickAlertDialog() {
        // Closing any open dialog first keeps repeated taps from stacking dialogs.
        if (alert != null && alert.isShowing()) alert.dismiss();
        // The click handlers below use this reference, taken when the dialog is built.
        final PermissionRequestUseCase permission = permissionUseCase;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Cancelable is off, so the dialog closes only through one of its three buttons, and each
        // of them dismisses it.
        builder.setTitle(R.string.sign_up_car_service_photo_pick_dialog_title)
                .setMessage(R.string.sign_up_car_service_photo_pick_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.sign_up_car_service_photo_pick_dialog_gallery,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, final int which) {
                                // A false return opens the gallery now; otherwise
                                // onRequestPermissionsResult opens it once read access is granted.
                                if (!permission.requestReadExternalStoragePermission()) navigator.goToImagePickingActivity();
                                alert.dismiss();
                            }
                        })
                .setNegativeButton(R.string.sign_up_car_service_photo_pick_dialog_camera,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, final int which) {
                                if (!permission.requestCameraPermission()) {
                                    // A fresh target Uri is made for each camera launch and stored
                                    // before the camera starts, so onActivityResult can resolve
                                    // the photo.
                                    newUri = useCase.createImageFileUri();
                                    navigator.goToCameraActivity(newUri);
                                }
                                alert.dismiss();
                            }
                        })
                .setNeutralButton(R.string.sign_up_car_service_photo_pick_dialog_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, final int which) {
                                alert.dismiss();
                            }
                        });
        alert = builder.create();
        alert.show();
    }

    private SignUpCarServiceRvAdapter.AddNewPhotoOnClickListener getAddPhotoClickListener() {
        return new SignUpCarServiceRvAdapter.AddNewPhotoOnClickListener() {
            @Override
            public void onClick() {
                buildPicturePickAlertDialog();
            }
        };
    }

    private SignUpCarServiceRvAdapter.RemovePhotoOnClickListener getRemovePhotoClickListener() {
        return new SignUpCarServiceRvAdapter.RemovePhotoOnClickListener() {
            @Override
            public void onClick(int position) {
                // The presenter index is one less than the adapter position, so tapping position 1
                // removes presenter entry 0.
                presenter.removeUri(position - 1);
            }
        };
    }

    /**
     * Adds this step's two text fields and the presenter's photo list to the caller's bundle. The
     * cast requires the injected presenter to be a PictureChoosingPresenter.
     */
    @Override
    void proceedStep(final Bundle bundle) {
        bundle.putString("service_manager_name", managerName.getText().toString());
        bundle.putString("service_phone_escalations", phoneEscalations.getText().toString());

        ((PictureChoosingPresenter)presenter).putPhotosToBundle("service_photo_list", bundle);
    }

    @Override
    protected boolean isInputValid() {
        // The manager name must be non-empty and the escalation number must pass the phone check;
        // isValid gives the combined result.
        return new ValidationHelper(getActivity())
                    .addValidator(new ValidationHelper.EmptyFieldValidator(managerName))
                    .addValidator(new ValidationHelper.PhoneFieldValidator(phoneEscalations))
                .isValid();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The use case decides from the request and result codes whether an image came back, using
        // newUri for camera results; null means there is nothing to add.
        final Uri uri = useCase.getImageFromResult(resultCode, requestCode, data, newUri);
        if (uri != null) {
            // Presenter and adapter are both updated, so the list that proceedStep writes matches
            // the photos on screen.
            presenter.onImageChosen(uri);
            adapter.addAttachmentPicture(uri);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only the first grant result is checked; an empty array does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                // read external storage permission
                case PermissionRequestUseCase.READ_EXTERNAL_STORAGE_REQUEST_CODE:
                    navigator.goToImagePickingActivity();
                    break;
                // camera permission
                case PermissionRequestUseCase.CAMERA_REQUEST_CODE:
                    // Repeats the camera button path once the permission arrives.
                    newUri = useCase.createImageFileUri();
                    navigator.goToCameraActivity(newUri);
                    break;
                default:
                    break;
            }
        }
    }

}
