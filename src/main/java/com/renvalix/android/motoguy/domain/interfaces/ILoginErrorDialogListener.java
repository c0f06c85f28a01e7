/*
 * Callback that asks the implementer to show an error dialog with the given text.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface ILoginErrorDialogListener {

    void showErrorDialog(String textError);

}
