/*
 * MutableLiveData that does not replay an already stored value to an observer registered after it
 * was set. After normal registration, observe uses reflection on LiveData's private fields to find
 * the new observer's wrapper. It copies the LiveData's current version into that wrapper's
 * last-seen version, so only later setValue or postValue calls reach the observer. A reflection
 * failure is printed and ignored, which leaves the standard replaying behaviour.
 */
package com.ai.addxbase.mvvm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class ObserveredLiveData<T> extends MutableLiveData<T> {

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Registration has to come first, because the wrapper being patched only exists in
        // mObservers afterwards.
        super.observe(owner, observer);
        try {
            //get wrapper's version
            Field mObservers = LiveData.class.getDeclaredField("mObservers");
            mObservers.setAccessible(true);
            Object observersMap = mObservers.get(this);
            Method get = observersMap.getClass().getDeclaredMethod("get", Object.class);
            get.setAccessible(true);
            // The map's get returns the entry keyed by this observer, and its value is the wrapper
            // LiveData created for it.
            Object entry = get.invoke(observersMap, observer);
            Object observerWrapper = null;
            if (entry instanceof Map.Entry) {
                observerWrapper = ((Map.Entry) entry).getValue();
            }
            if (observerWrapper == null) {
                throw new NullPointerException("ObserverWrapper can not be null");
            }
            // mLastVersion is declared on the wrapper's superclass, not on the concrete wrapper
            // class.
            Class<?> wrapperClass = observerWrapper.getClass().getSuperclass();
            Field mLastVersion = wrapperClass.getDeclaredField("mLastVersion");
            mLastVersion.setAccessible(true);

            //get livedata's version
            Field mVersion = LiveData.class.getDeclaredField("mVersion");
            mVersion.setAccessible(true);
            Object mVersionValue = mVersion.get(this);
            // With equal versions, LiveData skips dispatching to this observer until the version
            // next increases.
            mLastVersion.set(observerWrapper, mVersionValue);

            mObservers.setAccessible(false);
            get.setAccessible(false);
            mLastVersion.setAccessible(false);
            mVersion.setAccessible(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
