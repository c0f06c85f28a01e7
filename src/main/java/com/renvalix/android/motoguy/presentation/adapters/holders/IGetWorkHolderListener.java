/*
 * Read access to a service's site and phone text.
 */
package com.renvalix.android.motoguy.presentation.adapters.holders;

public interface IGetWorkHolderListener extends IGetHolderData
{
    String getSite();

    String getPhone();
}
