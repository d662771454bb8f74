package com.telribex.gamers;

class ClearBusyFlagTask implements Runnable {
  final MainActivity activity;

  ClearBusyFlagTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Resets the flag so the next back press counts as the first again.
    activity.backPressedOnce = false;
  }
}
