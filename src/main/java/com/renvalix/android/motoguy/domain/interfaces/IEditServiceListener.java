/*
 * Callback that delivers an edited service's name, description and integer price.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IEditServiceListener {

   void onGetServiceDataListener(String name, String description, int price);

}
