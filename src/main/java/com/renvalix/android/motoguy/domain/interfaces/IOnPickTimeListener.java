/*
 * Click callbacks for choosing either a start time or a finish time.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IOnPickTimeListener {

	void onClickStartTime();

	void onClickFinishTime();

}
