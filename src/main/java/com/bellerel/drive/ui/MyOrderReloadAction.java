/*
 * Implements MyOrderActivity.Reloader by forwarding reload() to the activity's reloadData.
 */
package com.bellerel.drive.ui;

class MyOrderReloadAction implements MyOrderActivity.Reloader {
    final MyOrderActivity owner;

    MyOrderReloadAction(MyOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void reload() {
        owner.reloadData();
    }
}
