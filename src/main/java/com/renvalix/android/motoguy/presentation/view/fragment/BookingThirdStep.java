/*
 * Third booking step: a free-text notes field whose trimmed text goes into the bundle under
 * offer_comments. Touching the root layout hides the soft keyboard and takes focus off the notes
 * field. The step always counts as valid, so empty notes are accepted and addInfoToBundle always
 * writes the key.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.IDataIsValid;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;
import com.renvalix.android.motoguy.presentation.view.interfaces.ISignUp;
import com.renvalix.android.motoguy.tools.KeyboardUtils;

import javax.inject.Inject;

public class BookingThirdStep extends BaseFragment implements IDataIsValid, ISignUp {

  @Inject
  CreateBookingPresenter presenter;
  @BindView(R.id.et_notes)
  EditText notesEditText;
  @BindView(R.id.root_ll)
  View rootView;

  public static BookingThirdStep newInstance() {
    return new BookingThirdStep();
  }

  @Override
  public View onCreateView(LayoutInflater i, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = i.inflate(R.layout.booking_third_step_fragment, container, false);
    ButterKnife.bind(this, view);
    // Injection happens after binding, so presenter is only set once the view exists.
    getDaggerInjecting(getContext());
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has bound rootView and notesEditText, which the listener needs.
    setKeyboardListener();
  }

  private void setKeyboardListener() {
    rootView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtils.hideSoftKeyboard(notesEditText);
        notesEditText.clearFocus();
        // Returning false leaves the touch unconsumed, so it is still delivered normally.
        return false;
      }
    });
  }

  @Override
  protected void injectComponent(AppComponent component) {
    component.bookingComponent(new BookingModule()).inject(this);
  }

  @Override
  public boolean dataIsValid() {
    //always true
    return true;
  }

  @Override
  public boolean addInfoToBundle(Bundle bundle) {
    // Trimmed, so notes made only of whitespace are stored as an empty string, not left out.
    bundle.putString("offer_comments", notesEditText.getText().toString().trim());
    return true;
  }
}
