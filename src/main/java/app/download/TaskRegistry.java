/*
 * Keeps one shared map from task id to the set of tasks with that id, so that all tasks under an
 * id can be paused and dropped together.
 */
package app.download;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public final class TaskRegistry {
    private static final TaskRegistry instance = new TaskRegistry();
    private HashMap<String, HashSet<DownloadTask>> taskMap;

    private TaskRegistry() {
        taskMap = new HashMap<String, HashSet<DownloadTask>>();
    }

    /**
     * Returns true only when the task was newly added; a duplicate under the same id, judged by
     * the set's equality rules, returns false.
     */
    public boolean addTask(DownloadTask task) {
        boolean ret = false;

        HashSet<DownloadTask> set = null;
        if (taskMap.containsKey(task.getId())) {
            set = taskMap.get(task.getId());
            if (set != null) {
                ret = set.add(task);
            }
        } else {
            set = new HashSet<DownloadTask>();
            ret = set.add(task);

            if (ret) {
                taskMap.put(task.getId(), set);
            }
        }

        return ret;
    }

    /**
     * Pauses each task under the id and counts those whose pause returned true, then drops the
     * whole group; an unknown id returns 0.
     */
    public int cancelTaskById(String taskId) {
        int ret = 0;
        HashSet<DownloadTask> set = taskMap.get(taskId);
        if (set != null) {
            for (DownloadTask task : set) {
                if (task.pause()) {
                    ++ret;
                }
            }

            taskMap.remove(taskId);
        }

        return ret;
    }

    public void removeTaskById(int taskId) {
        // The int id is turned into a string key, so 7 matches tasks registered under "7".
        HashSet<DownloadTask> set = taskMap.get(String.valueOf(taskId));
        if (set != null) {
            taskMap.remove(String.valueOf(taskId));
        }
    }

    /**
     * Duplicates are skipped silently because each single add's result is discarded.
     */
    public void addTask(Collection<DownloadTask> taskColl) {
        for (DownloadTask task : taskColl) {
            addTask(task);
        }
    }

    static public TaskRegistry getInstance() {
        return instance;
    }

    public void clear() {
        taskMap.clear();
    }


}
