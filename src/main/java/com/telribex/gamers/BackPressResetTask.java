/*
 * Runnable that sets the activity's backPressedOnce flag back to false each time it runs.
 */
package com.telribex.gamers;

class BackPressResetTask implements Runnable {
  final MainActivity activity;

  BackPressResetTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.backPressedOnce = false;
  }
}
