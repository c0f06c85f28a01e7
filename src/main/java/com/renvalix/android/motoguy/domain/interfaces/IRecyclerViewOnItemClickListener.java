/*
 * Click callback for a list item that passes an integer group ID.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IRecyclerViewOnItemClickListener {

    void onClick(int groupID);

}
