// Stand-in for com.kanyun.kace (not served by any registry here): the view cache behind AndroidExtensions: finds a view by id in its owner (activity, fragment, view or dialog) and keeps it until the owner's content view changes.
package com.kanyun.kace;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.WeakHashMap;

public class AndroidExtensionsImpl implements AndroidExtensions {

    private static final class Cache {
        Object root;
        final SparseArray<View> views = new SparseArray<>();
    }

    private final WeakHashMap<Object, Cache> caches = new WeakHashMap<>();

    private static Object rootOf(Object owner) {
        if (owner instanceof Activity) {
            ViewGroup content = ((Activity) owner).findViewById(android.R.id.content);
            return content != null && content.getChildCount() > 0 ? content.getChildAt(0) : content;
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getView();
        }
        if (owner instanceof Dialog) {
            return ((Dialog) owner).getWindow() == null ? null : ((Dialog) owner).getWindow().getDecorView();
        }
        return owner;
    }

    private static View find(Object owner, int id) {
        if (owner instanceof Activity) {
            return ((Activity) owner).findViewById(id);
        }
        if (owner instanceof Fragment) {
            View root = ((Fragment) owner).getView();
            return root == null ? null : root.findViewById(id);
        }
        if (owner instanceof Dialog) {
            return ((Dialog) owner).findViewById(id);
        }
        if (owner instanceof View) {
            return ((View) owner).findViewById(id);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id) {
        Object root = rootOf(owner);
        Cache cache = caches.get(owner);
        if (cache == null) {
            cache = new Cache();
            caches.put(owner, cache);
        }
        if (cache.root != root) {
            cache.views.clear();
            cache.root = root;
        }
        View view = cache.views.get(id);
        if (view == null) {
            view = find(owner, id);
            if (view != null) {
                cache.views.put(id, view);
            }
        }
        return (T) view;
    }
}
