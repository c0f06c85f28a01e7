/*
 * Navigation view that is told by a boolean whether the customer screen applies.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface INavigateView extends IBaseView {

    void isCustomerScreen(boolean isCustomerScreen);
}
