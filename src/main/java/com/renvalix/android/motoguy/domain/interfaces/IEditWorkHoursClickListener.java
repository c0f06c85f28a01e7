/*
 * Click callbacks for each weekday in a work-hours editor, plus one that saves the edited service
 * entity.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import com.renvalix.android.motoguy.data.entity.ServiceEntity;

public interface IEditWorkHoursClickListener {

    void onMonClick();

    void onTueClick();

    void onWedClick();

    void onThuClick();

    void onFriClick();

    void onSatClick();

    void onSunClick();

    void onClickSaveChanges(ServiceEntity serviceEntity);

}
