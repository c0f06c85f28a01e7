/*
 * Read access to a service's name, address, description, and emergency and planned flags.
 */
package com.renvalix.android.motoguy.presentation.adapters.holders;

public interface IGetInfoHolderListener extends IGetHolderData
{
    String getName();

    String getAddress();

    String getDescription();

    boolean getEmergency();

    boolean getPlanned();
}
