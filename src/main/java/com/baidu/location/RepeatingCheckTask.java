/*
 * Self-rescheduling task that requests a location update and re-posts itself each interval while
 * its owner runs and the network is available.
 */
package com.baidu.location;

class RepeatingCheckTask implements Runnable {

    final ScanController owner;

    RepeatingCheckTask(ScanController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Cleared first so the flag stays false whenever the task stops re-arming.
        this.owner.checkScheduled = false;
        if (this.owner.running) {
            // Only re-arm the task while the network is available
            if (NetworkUtils.getInstance().isAvailable()) {
                LocationService.getInstance().requestUpdate();
                // The delayed post is what keeps the cycle going; skipping it ends the repeats.
                this.owner.handler.postDelayed(this, Constants.CHECK_INTERVAL);
                this.owner.checkScheduled = true;
            }
        }
    }
}
