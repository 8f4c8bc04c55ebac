/*
 * View contract for the payment options screen: click handlers for placing the order, choosing the
 * year or Zs order, choosing a pay method, and background taps.
 */
package app.pay.view;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface PayOptionsView extends BaseView {

    void toPayOrder(View view);

    void selectYearOrder(View view);

    void selectZsOrder(View view);

    void selectWxPay(View view);

    void selectAliPay(View view);

    void bgClick(View view);

}
