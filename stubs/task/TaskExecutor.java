// Stands in for the in-house ad mediation SDK's task executor (com.jalvator.ads, R8-renamed; not published): runs
// the adapters' tasks on the main thread.
package task;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        main.post(task);
    }
}
