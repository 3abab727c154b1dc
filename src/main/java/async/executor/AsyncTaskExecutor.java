package async.executor;

import android.os.AsyncTask;

/**
 * 异步任务相关接口
 */

public interface AsyncTaskExecutor {
    /**
     * 异步执行接口
     *
     * @param task   要执行的 AsyncTask
     * @param params 传给该任务的参数
     */
    <T> void execute(AsyncTask<T, ?, ?> task, T... params);

}
