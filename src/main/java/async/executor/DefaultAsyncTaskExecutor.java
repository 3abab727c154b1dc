package async.executor;

import android.os.AsyncTask;

/**
 * 执行任务默认实现
 * 直接执行
 *
 */

public final class DefaultAsyncTaskExecutor implements AsyncTaskExecutor {
    /**
     * 直接执行
     *
     * @param task   带执行的任务
     * @param params 执行参数
     */

    @Override
    public <T> void execute(AsyncTask<T, ?, ?> task, T... params) {
        // AsyncTask allows execute only once per instance and expects the main thread.
        task.execute(params);
    }
}
