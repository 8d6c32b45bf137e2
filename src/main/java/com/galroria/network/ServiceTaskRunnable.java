package com.galroria.network;

/**
 * Runs one of the delayed service tasks, selected by task id:
 * 0 replays the last music list, 1 re-arms the restart alarm,
 * 2 refreshes the notification, anything else runs the task after a
 * bluetooth service connection.
 */
public final class ServiceTaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    /**
     * target must be a MainService, because run casts it and would otherwise throw
     * ClassCastException.
     */
    public ServiceTaskRunnable(Object object, int n) {
        this.taskId = n;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            default:{
                MainService.runServiceConnectedTask((MainService)this.target);
                return;
            }
            case 2: {
                MainService.invokeUpdateNotification((MainService)this.target);
                return;
            }
            case 1: {
                MainService.invokeAlarmRestart((MainService)this.target);
                return;
            }
            // Case 0 falls out of the switch into the replay below. Ids such as 3 take the default
            // branch.
            case 0: 
        }
        MainService.invokePlaylastMusic((MainService)this.target);
    }
}
