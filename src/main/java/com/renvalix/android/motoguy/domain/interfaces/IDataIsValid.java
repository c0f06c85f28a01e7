/*
 * Single check that reports whether the implementer's current data is valid.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IDataIsValid {

    boolean dataIsValid();
}
