/*
 * Eager process-wide singleton that hands out one TrackBaseManager subclass instance per class,
 * creating it through its no-argument constructor on first request and reusing it afterwards.
 */
package analytics.tracking2;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public final class TrackManager<T extends TrackBaseManager> {
    private static TrackManager sInstance = new TrackManager();
    private HashMap<Class,T> mInstances = new HashMap<>();

    /**
     * 获取T的实例,首次调用时创建并缓存
     * @param tClass
     */
    public synchronized T getTrackInstance(Class<T> tClass){
         // The method is synchronized so concurrent first calls create only one instance; if
         // reflective construction fails, nothing is cached and null is returned, so the next call
         // tries again.
         T tBaseTrackManager = mInstances.get(tClass);
        try {
            if(tBaseTrackManager==null){
                Log.d("AddxTrack","AddxTrackManager---begin---");
                tBaseTrackManager =  tClass.newInstance();
                mInstances.put(tClass,tBaseTrackManager);
            }
        } catch (IllegalAccessException e) {
            Log.d("AddxTrack","AddxTrackManager---IllegalAccessException-");
            e.printStackTrace();
        } catch (InstantiationException e) {
            Log.d("AddxTrack","AddxTrackManager---InstantiationException");
            e.printStackTrace();
        }
        return tBaseTrackManager;
    }

    public static <T> TrackManager getInstance() {
        return sInstance;
    }

    public void init(Context context, String bkey, String bpid) {

    }
}
