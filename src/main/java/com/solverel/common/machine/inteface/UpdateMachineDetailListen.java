package com.solverel.common.machine.inteface;

/**
 * Called by the edit screen after the machine's data was saved, so the detail screen reloads it.
 */
public interface UpdateMachineDetailListen {
    void update();
}
