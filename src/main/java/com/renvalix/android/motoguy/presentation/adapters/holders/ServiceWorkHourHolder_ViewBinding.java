/*
 * Connects a ServiceWorkHourHolder to its layout. The constructor looks up every required view by
 * id and casts and stores the contact, weekday and hours views in the holder's fields. It gives
 * the seven weekday views, the add group view and the save changes view debouncing click listeners
 * that call the matching holder method. Each clicked view is also kept in its own private field so
 * unbind can detach its listener. unbind runs once: it nulls every view field in the holder, then
 * removes and forgets each listener.
 */
package com.renvalix.android.motoguy.presentation.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ServiceWorkHourHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind nulls it to mark the bindings as cleared.
   */
  private ServiceWorkHourHolder target;

  /**
   * Each of these fields keeps one clicked view so unbind can clear its listener; this one holds
   * the Saturday view.
   */
  private View view2131361886;

  /**
   * Sunday view.
   */
  private View view2131361887;

  /**
   * Monday view.
   */
  private View view2131362295;

  /**
   * Tuesday view.
   */
  private View view2131362297;

  /**
   * Wednesday view.
   */
  private View view2131362298;

  /**
   * Thursday view.
   */
  private View view2131362296;

  /**
   * Friday view.
   */
  private View view2131362294;

  /**
   * Add group view, which has no holder field of its own.
   */
  private View view2131362001;

  /**
   * Save changes view, which also has no holder field.
   */
  private View view2131362260;

  @UiThread
  public ServiceWorkHourHolder_ViewBinding(final ServiceWorkHourHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the holder field, stored for unbind,
    // then given its listener.
    View view;
    target.etServicePhone = Utils.findRequiredViewAsType(source, R.id.edit_service_phone, "field 'etServicePhone'", EditText.class);
    target.etServiceSite = Utils.findRequiredViewAsType(source, R.id.edit_service_site, "field 'etServiceSite'", EditText.class);
    // The description names both the field and the method, so the error for a missing view points
    // to both users of this id.
    view = Utils.findRequiredView(source, R.id.day_sat, "field 'satBtn' and method 'onSatClick'");
    target.satBtn = Utils.castView(view, R.id.day_sat, "field 'satBtn'", TextView.class);
    view2131361886 = view;
    // The debouncing listener ignores clicks that arrive in immediate succession, so a burst of
    // taps does not repeat onSatClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.day_sun, "field 'sunBtn' and method 'onSunClick'");
    target.sunBtn = Utils.castView(view, R.id.day_sun, "field 'sunBtn'", TextView.class);
    view2131361887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSunClick();
      }
    });
    // The weekday views are bound from Monday through Friday, each to its own holder method and
    // private field as paired in the declarations above.
    view = Utils.findRequiredView(source, R.id.work_day_mon, "field 'monBtn' and method 'onMonClick'");
    target.monBtn = Utils.castView(view, R.id.work_day_mon, "field 'monBtn'", TextView.class);
    view2131362295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.work_day_tue, "field 'tueBtn' and method 'onTueClick'");
    target.tueBtn = Utils.castView(view, R.id.work_day_tue, "field 'tueBtn'", TextView.class);
    view2131362297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.work_day_wed, "field 'wedBtn' and method 'onWedClick'");
    target.wedBtn = Utils.castView(view, R.id.work_day_wed, "field 'wedBtn'", TextView.class);
    view2131362298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.work_day_thu, "field 'thuBtn' and method 'onThuClick'");
    target.thuBtn = Utils.castView(view, R.id.work_day_thu, "field 'thuBtn'", TextView.class);
    view2131362296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.work_day_fri, "field 'friBtn' and method 'onFriClick'");
    target.friBtn = Utils.castView(view, R.id.work_day_fri, "field 'friBtn'", TextView.class);
    view2131362294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriClick();
      }
    });
    // The hours views and the info container have no click handlers, so they are only looked up
    // and stored.
    target.monHoursTv = Utils.findRequiredViewAsType(source, R.id.tv_work_hours_mon, "field 'monHoursTv'", TextView.class);
    target.tueHoursTv = Utils.findRequiredViewAsType(source, R.id.tv_work_hours_tue, "field 'tueHoursTv'", TextView.class);
    target.wedHoursTv = Utils.findRequiredViewAsType(source, R.id.tv_work_hours_wed, "field 'wedHoursTv'", TextView.class);
    target.thuHoursTv = Utils.findRequiredViewAsType(source, R.id.tv_work_hours_thu, "field 'thuHoursTv'", TextView.class);
    target.friHoursTv = Utils.findRequiredViewAsType(source, R.id.tv_work_hours_fri, "field 'friHoursTv'", TextView.class);
    target.satHoursTv = Utils.findRequiredViewAsType(source, R.id.tv_work_hours_sat, "field 'satHoursTv'", TextView.class);
    target.sunHoursTv = Utils.findRequiredViewAsType(source, R.id.tv_work_hours_sun, "field 'sunHoursTv'", TextView.class);
    target.serviceWorkInfo = Utils.findRequiredView(source, R.id.ll_service_work_info, "field 'serviceWorkInfo'");
    // Add group and save changes are click-only: the description names just the method, and no
    // cast is done because the holder keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_add_group, "method 'onClickAddGroup'");
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_changes, "method 'onClickSaveChanges'");
    view2131362260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveChanges();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceWorkHourHolder target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etServicePhone = null;
    target.etServiceSite = null;
    target.satBtn = null;
    target.sunBtn = null;
    target.monBtn = null;
    target.tueBtn = null;
    target.wedBtn = null;
    target.thuBtn = null;
    target.friBtn = null;
    target.monHoursTv = null;
    target.tueHoursTv = null;
    target.wedHoursTv = null;
    target.thuHoursTv = null;
    target.friHoursTv = null;
    target.satHoursTv = null;
    target.sunHoursTv = null;
    target.serviceWorkInfo = null;

    // Removing each listener drops its reference to the holder, and clearing the field releases
    // the view.
    view2131361886.setOnClickListener(null);
    view2131361886 = null;
    view2131361887.setOnClickListener(null);
    view2131361887 = null;
    view2131362295.setOnClickListener(null);
    view2131362295 = null;
    view2131362297.setOnClickListener(null);
    view2131362297 = null;
    view2131362298.setOnClickListener(null);
    view2131362298 = null;
    view2131362296.setOnClickListener(null);
    view2131362296 = null;
    view2131362294.setOnClickListener(null);
    view2131362294 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
    view2131362260.setOnClickListener(null);
    view2131362260 = null;
  }
}
