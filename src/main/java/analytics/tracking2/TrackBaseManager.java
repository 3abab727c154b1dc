/*
 * Fans out a named event to every registered listener by reflection: trace finds a method with
 * that name on each listener's class and invokes it with the given arguments, skipping listeners
 * that have none. Methods come from getDeclaredMethods, so inherited ones are not found, and they
 * are cached per class on first use.
 */
package analytics.tracking2;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class TrackBaseManager {
    //全部具体的上报数据 service
    public ArrayList listeners = new ArrayList();
    //按类名缓存的方法表
    public HashMap<String,HashMap<String,Method>> methodCache = new HashMap<>();
    public void trace(String methodName, Object... args) {
        //遍历当前所有监听者
        for (Object o : listeners) {
            try {
                Class clz = o.getClass();
                // The cache is keyed by simple name, so same-named classes in different packages
                // share one entry; among overloads, the last array entry with a given name is
                // kept.
                if(!methodCache.containsKey(clz.getSimpleName())){
                    HashMap<String,Method> methodhashMap = new HashMap<>();
                    Method[] methods = clz.getDeclaredMethods();
                    for (int i=0;i<methods.length;i++) {
                        Log.d("AddxTrackBaseManager","AddxTrackManager-------methods----"+methods[i].getName());
                        //遍历方法做 缓存
                        methodhashMap.put( methods[i].getName(),methods[i]);
                    }
                    methodCache.put(clz.getSimpleName(),methodhashMap);
                }

                Log.d("AddxTrackBaseManager","AddxTrackManager-----------"+o.getClass().getName());
                HashMap<String,Method> methodhashMap = methodCache.get(clz.getSimpleName());
                if(methodhashMap.containsKey(methodName)){
                    methodhashMap.get(methodName).setAccessible(true);
                    // This is null only when an explicit null array is passed; a call with no
                    // extra arguments passes an empty array.
                    if(args==null){
                        methodhashMap.get(methodName).invoke(o);
                    }else{
                        methodhashMap.get(methodName).invoke(o, args);
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public void register(LiveReporter logTracker) {
        listeners.add(logTracker);
    }
}
