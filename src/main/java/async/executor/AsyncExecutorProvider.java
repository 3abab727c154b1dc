/*
 * Supplies AsyncTaskExecutor implementations: it gives the base registry the interface type and a
 * DefaultAsyncTaskExecutor instance, then registers an implementation class name under level 11.
 */
package async.executor;

import registry.ServiceRegistryBase;

/**
 * 触发方式的提供者
 * 提供 {@link AsyncTaskExecutor}
 *
 */

public final class AsyncExecutorProvider extends ServiceRegistryBase<AsyncTaskExecutor> {
    public AsyncExecutorProvider() {
        super(AsyncTaskExecutor.class, new DefaultAsyncTaskExecutor());

        //Android3.0+ (API 11)
        register(11, "com.belvovia.common.common.executor.HoneycombAsyncTaskExecInterface");
    }
}
