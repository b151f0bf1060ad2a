/*
 * View side of a presenter contract; it exposes only a Context.
 */
package com.ct.rantu.libraries.mvp.contract;

import android.content.Context;

public interface IView {
    Context getContext();
}
