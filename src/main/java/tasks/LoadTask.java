package tasks;

/**
 * A piece of loading work for one list position, run by com.a4x.payment.fragment.LoadCallback.
 */
public interface LoadTask {

    void load(int position);
}
