/*
 * Binds the notes EditText and the root view of a BookingThirdStep from its inflated layout, and
 * clears both fields on unbind.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class BookingThirdStep_ViewBinding implements Unbinder {
  private BookingThirdStep target;

  @UiThread
  public BookingThirdStep_ViewBinding(BookingThirdStep target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an EditText.
    target.notesEditText = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'notesEditText'", EditText.class);
    // A plain View lookup without a type check, since only View methods are used on the root.
    target.rootView = Utils.findRequiredView(source, R.id.root_ll, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingThirdStep target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notesEditText = null;
    target.rootView = null;
  }
}
