/*
 * Runnable that MineMainViewModel posts after a garage switch; it sends the DataManager's current
 * VIN to the Bluetooth manager's key manager.
 */
package com.belsaren.tab.minelibrary.model;

class PostSwitchTask implements Runnable {
    public final MineMainViewModel viewModel;

    public PostSwitchTask(final MineMainViewModel baseBea) {
        // 保存外部类的引用
        this.viewModel = baseBea;
    }

    @Override
    public void run() {
        MineMainViewModel.getBluetoothManager(viewModel).getKeyManager().updateVehicle(viewModel.getDataManager2().getVin());
    }
    
}
